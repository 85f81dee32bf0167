/*
 * Groups a country code with its list of ServerInfo entries and turns short country codes into
 * English display names. The code and servers fields are plain stored values, set and read through
 * their accessors. countryNameFromCode is independent of both fields: it works only from its
 * argument, lower-casing it, matching it against a fixed table, and returning the argument
 * unchanged when nothing matches. Callers wanting the display name for this group's own code must
 * pass getCode() in themselves.
 */
package speed.vpn.master.proxy.server;

import java.util.List;

public class CountryServers {
    /**
     * Holds whatever setCode stores; countryNameFromCode never reads it, because its parameter of
     * the same name hides this field.
     */
    private String code;
    /**
     * Stored by reference: setServers keeps the caller's list object itself, so later changes made
     * through the caller's reference show up here too.
     */
    private List<ServerInfo> servers;

    /**
     * The argument must be non-null, since toLowerCase is called on it first. Matching ignores the
     * input's case: US, Us and us all reach the us case and give United States.
     */
    public String countryNameFromCode(String code) {
        // Every branch below assigns name before the return, so this initial empty string is never
        // what the method returns.
        String name = "";
        // Cases match the lower-cased copy, but the default branch returns the original argument,
        // so an unknown XY comes back as XY, not xy.
        switch (code.toLowerCase()) {
            case "us":
                name = "United States";
                break;
            case "CN":
            case "cn":
                name = "China";
                break;
            case "jp":
                name = "Japan";
                break;
            case "de":
                name = "Germany";
                break;
            case "kr":
                name = "Korea";
                break;
            case "sg":
                name = "Singapore";
                break;
            case "gb":
                name = "United Kingdom";
                break;
            case "ca":
                name = "Canada";
                break;
            case "fr":
                name = "France";
                break;
            case "au":
                name = "Australia";
                break;
            case "hk":
                name = "Hong Kong";
                break;
            case "in":
                name = "India";
                break;
            case "nl":
                name = "Netherlands";
                break;
            case "ru":
                name = "Russia";
                break;
            case "it":
                name = "Italy";
                break;
            case "tr":
                name = "Turkey";
                break;
            case "id":
                name = "Indonesia";
                break;
            case "br":
                name = "Brazil";
                break;
            case "cl":
                name = "Chile";
                break;
            case "co":
                name = "Colombia";
                break;
            case "tw":
                name = "Taiwan";
                break;
            case "za":
                name = "South Africa";
                break;
            case "vn":
                name = "Vietnam";
                break;
            case "al":
                name = "Albania";
                break;
            case "ar":
                name = "Argentina";
                break;
            case "am":
                name = "Armenia";
                break;
            case "at":
                name = "Austria";
                break;
            case "az":
                name = "Azerbaijan";
                break;
            case "bh":
                name = "Bahrain";
                break;
            case "bd":
                name = "Bangladesh";
                break;
            case "by":
                name = "Belarus";
                break;
            case "be":
                name = "Belgium";
                break;
            case "bz":
                name = "Belize";
                break;
            case "ba":
                name = "Bosnia and Herzegovina";
                break;
            case "bs":
                name = "Bahamas";
                break;
            case "bn":
                name = "Brunei";
                break;
            case "bg":
                name = "Bulgaria";
                break;
            case "cy":
                name = "Cyprus";
                break;
            case "cs":
                name = "Czechoslovakia";
                break;
            case "cz":
                name = "Czech Republic";
                break;
            case "hr":
                name = "Croatia";
                break;
            case "ch":
                name = "Switzerland";
                break;
            case "cr":
                name = "Costa Rica";
                break;
            case "kh":
                name = "Cambodia";
                break;
            case "ae":
                name = "Arab Emirates";
                break;
            case "ee":
                name = "Estonia";
                break;
            case "eg":
                name = "Egypt";
                break;
            case "dz":
                name = "Algeria";
                break;
            case "dk":
                name = "Denmark";
                break;
            case "ec":
                name = "Ecuador";
                break;
            case "es":
                name = "Spain";
                break;
            case "gr":
                name = "Greece";
                break;
            case "ge":
                name = "Georgia";
                break;
            case "fi":
                name = "Finland";
                break;
            case "is":
                name = "Iceland";
                break;
            case "il":
                name = "Israel";
                break;
            case "ie":
                name = "Ireland";
                break;
            case "iq":
                name = "Iraq";
                break;
            case "ir":
                name = "Iran";
                break;
            case "jo":
                name = "Jordan";
                break;
            case "hu":
                name = "Hungary";
                break;
            case "kw":
                name = "Kuwait";
                break;
            case "kz":
                name = "Kazakhstan";
                break;
            case "lv":
                name = "Latvijas";
                break;
            case "lt":
                name = "Lithuania";
                break;
            case "la":
                name = "Laos";
                break;
            case "lu":
                name = "Luxembourg";
                break;
            case "md":
                name = "Moldova";
                break;
            case "mc":
                name = "Monaco";
                break;
            case "me":
                name = "Montenegro";
                break;
            case "mx":
                name = "Mexico";
                break;
            case "ma":
                name = "Morocco";
                break;
            case "mm":
                name = "Myanmar";
                break;
            case "my":
                name = "Malaysia";
                break;
            case "ly":
                name = "Libya";
                break;
            case "mk":
                name = "North Macedonia";
                break;
            case "no":
                name = "Norway";
                break;
            case "nz":
                name = "New Zealand";
                break;
            case "om":
                name = "Oman";
                break;
            case "pk":
                name = "Pakistan";
                break;
            case "ps":
                name = "Palestine";
                break;
            case "pa":
                name = "Panama";
                break;
            case "pe":
                name = "Peru";
                break;
            case "pt":
                name = "Portugal";
                break;
            case "ro":
                name = "Romania";
                break;
            case "sa":
                name = "Saudi Arabia";
                break;
            // Both si and slo give Slovenia; slo is the only entry in the table longer than two
            // letters.
            case "si":
            case "slo":
                name = "Slovenia";
                break;
            case "sk":
                name = "Slovak ";
                break;
            case "rs":
                name = "Serbia";
                break;
            case "sl":
                name = "Sierra Leone";
                break;
            case "pl":
                name = "Poland";
                break;
            case "sy":
                name = "Syria";
                break;
            case "se":
                name = "Sweden";
                break;
            case "th":
                name = "Thailand";
                break;
            case "tn":
                name = "Tunisia";
                break;
            case "tp":
                name = "East Timor";
                break;
            case "ph":
                name = "Philippines";
                break;
            case "ua":
                name = "Ukraine";
                break;
            case "uy":
                name = "Uruguay";
                break;
            case "ve":
                name = "Venezuela";
                break;
            case "ye":
                name = "Yemen";
                break;
            // Any code not listed falls through here and is returned as passed in, so for a
            // non-null argument the result is never null.
            default:
                name = code;
        }
        return name;
    }

    public void setServers(List<ServerInfo> servers) {
        this.servers = servers;
    }

    /**
     * Returns null until setServers is called, as the field has no initializer.
     */
    public List<ServerInfo> getServers() {
        return servers;
    }

    public void setVisible(boolean visible) {

    }

    /**
     * Returns null until setCode runs, as the field has no initializer.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
