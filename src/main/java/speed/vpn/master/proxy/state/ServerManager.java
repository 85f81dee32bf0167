/*
 * Turns the ServerListManager list into the free and VIP lists and country groups used for
 * display, and records whether the user picked one server or Smart Connect. loadServers must run
 * before setSmartSelected, and buildServerGroups before setSmartConnect, since each reads lists
 * the other leaves null. The manual and smart paths also set AppState.showAds and the
 * manualSelected and smartConnect flags that callers read.
 */
package speed.vpn.master.proxy.state;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import speed.vpn.master.proxy.AppState;
import speed.vpn.master.proxy.server.CountryServers;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.util.LocaleUtils;
import speed.vpn.master.proxy.util.Logger;

/**
 * Builds flat and per-country views of the ServerListManager list. The available flag marks the selected
 * server in these views.
 */
public class ServerManager {
    private static ServerManager instance;

    private ArrayList<ServerInfo> freeServers;

    private ArrayList<ServerInfo> vipServers;

    private ArrayList<CountryServers> allGroups;

    private ArrayList<CountryServers> freeGroups;

    public ServerInfo selectedServer = null;
    public boolean manualSelected = false;
    public boolean smartConnect = false;

    private ServerManager() {
    }

    public static ServerManager getInstance() {
        if (instance == null) {
            instance = new ServerManager();
        }
        return instance;
    }

    /**
     * Clears the available flag on every server in the given list.
     */
    public void clear(ArrayList<ServerInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            ServerInfo info = infos.get(i);
            info.setAvailable(false);
        }
    }

    /**
     * Clears the available flag on every server in every group.
     */
    public void clearAll(ArrayList<CountryServers> cnyGroups) {
        for (int i = 0; i < cnyGroups.size(); i++) {
            CountryServers srvGroup = cnyGroups.get(i);
            List<ServerInfo> infos = srvGroup.getServers();
            for (int j = 0; j < infos.size(); j++) {
                ServerInfo info = infos.get(j);
                info.setAvailable(false);
            }
        }
    }

    /**
     * Marks only the server at position as available and records it. An out-of-range position
     * clears every flag, then throws on the final get.
     */
    public void setServerSelected(List<ServerInfo> servers, int position) {
        AppState.showAds = false;
        manualSelected = true;
        for (int i = 0; i < servers.size(); i++) {
            if (position == i) {
                ServerInfo info = servers.get(i);
                info.setAvailable(true);
            } else {
                ServerInfo info = servers.get(i);
                info.setAvailable(false);
            }
        }
        selectedServer = servers.get(position);
    }

    /**
     * Needs loadServers to have run first, since it walks freeServers and vipServers.
     */
    public void setSmartSelected() {
        // selectedServer becomes a new placeholder entry labelled "Smart Connect" rather than a
        // real server.
        AppState.showAds = true;
        smartConnect = true;
        manualSelected = false;
        selectedServer = new ServerInfo();
        selectedServer.setCityInfo("Smart Connect");
        selectedServer.setCountryName("default_country");
        for (int i = 0; i < freeServers.size(); i++) {
            ServerInfo info = freeServers.get(i);
            info.setAvailable(false);
        }
        for (int i = 0; i < vipServers.size(); i++) {
            ServerInfo info = vipServers.get(i);
            info.setAvailable(false);
        }
    }

    /**
     * Same placeholder as setSmartSelected, but it clears the group views, so buildServerGroups
     * must have filled freeGroups and allGroups first.
     */
    public void setSmartConnect() {
        AppState.showAds = true;
        smartConnect = true;
        manualSelected = false;
        selectedServer = new ServerInfo();
        selectedServer.setCityInfo("Smart Connect");
        selectedServer.setCountryName("default_country");
        clearAll(freeGroups);
        clearAll(allGroups);
    }

    /**
     * Stable partition: servers flagged as China servers come first and the rest follow, each part
     * in input order. Null or empty input gives a new empty list.
     */
    public ArrayList<ServerInfo> sort(ArrayList<ServerInfo> sortedServers) {
        ArrayList<ServerInfo> servers = new ArrayList<>();
        if (sortedServers != null && sortedServers.size() > 0) {
            ArrayList<ServerInfo> chinaList = new ArrayList<>();
            ArrayList<ServerInfo> interList = new ArrayList<>();
            for (ServerInfo info : sortedServers) {
                if (info.isChinaServer()) {
                    chinaList.add(info);
                } else {
                    interList.add(info);
                }
            }
            servers = new ArrayList<>();
            servers.addAll(chinaList);
            servers.addAll(interList);
        }
        return servers;
    }

    /**
     * Bands: 150 and below, 151 to 500, 501 to 999, and 1000 or more. For example, 500 falls in
     * the second band and 1000 in the last.
     */
    public int getSignalColor(int level) {
        if (level <= 150) {
            return 0xff03bf16;
        } else if (level > 150 && level <= 500) {
            return 0xfff59a23;
        } else if (level > 500 && level < 1000) {
            return 0xffd90030;
        } else {
            return 0xffacc4de;
        }
    }

    public ArrayList<CountryServers> getFreeGroups() {
        return freeGroups;
    }

    public ArrayList<ServerInfo> getFreeServers() {
        return freeServers;
    }

    /**
     * Three bands: 150 and below, 151 to 500, and above 500.
     */
    public int getSignalIcon(int level) {
        if (level <= 150) {
            return 2131231057;
        } else if (level > 150 && level <= 500) {
            return 2131231059;
        } else {
            return 2131231058;
        }
    }

    public ArrayList<CountryServers> getAllGroups() {
        return allGroups;
    }

    public ArrayList<ServerInfo> getVipServers() {
        return vipServers;
    }

    /**
     * Orders servers by the first appearance of their country, then splits them by VIP level 0
     * against any other level. For example, [us1, de1, us2] with all level 0 gives a free list of
     * us1, us2, de1.
     */
    public void loadServers(Activity activity) {
        ArrayList<ServerInfo> tempServers = ServerListManager.getInstance().getServers(activity);
        ArrayList<String> countrys = new ArrayList<>();
        for (ServerInfo info : tempServers) {
            if (countrys.contains(info.getCountryName())) {
                continue;
            }
            countrys.add(info.getCountryName());
        }
        freeServers = new ArrayList<>();
        vipServers = new ArrayList<>();
        for (String country : countrys) {
            for (ServerInfo info : tempServers) {
                if (!country.equals(info.getCountryName())) {
                    continue;
                }
                if (info.getVipLevel() == 0) {
                    freeServers.add(info);
                } else {
                    vipServers.add(info);
                }
            }
        }
    }

    /**
     * Builds both group lists in country first-seen order and marks as available each server whose
     * host equals the selected server's host.
     */
    public void buildServerGroups(Activity activity) {
        ArrayList<ServerInfo> servers = ServerListManager.getInstance().getServers(activity);
        ArrayList<String> countrys = new ArrayList<>();
        for (ServerInfo info : servers) {
            if (selectedServer != null && info.getHost().equals(selectedServer.getHost())) {
                info.setAvailable(true);
            } else {
                info.setAvailable(false);
            }
            if (countrys.contains(info.getCountryName())) {
                continue;
            }
            countrys.add(info.getCountryName());
        }
        String lc = LocaleUtils.getLanguage(activity);
        Logger.logLine("lang = " + lc);
        // For zh-CN, "cn" moves to the front; if no server uses "cn" it is added anyway, and its
        // empty group is dropped by the size checks below.
        if ("zh-CN".equals(lc)) {
            countrys.remove("cn");
            countrys.add(0, "cn");
        }

        // The existing list objects are cleared rather than replaced, so references returned
        // earlier by getAllGroups and getFreeGroups see the new groups.
        if (allGroups == null) {
            allGroups = new ArrayList<>();
        } else {
            allGroups.clear();
        }
        if (freeGroups == null) {
            freeGroups = new ArrayList<>();
        } else {
            freeGroups.clear();
        }
        for (String country : countrys) {
            CountryServers groupServer = new CountryServers();
            groupServer.setCode(country);
            groupServer.setVisible(false);
            CountryServers freeGroup = new CountryServers();
            freeGroup.setCode(country);
            freeGroup.setVisible(false);
            List<ServerInfo> infos = new ArrayList<>();
            List<ServerInfo> freeInfos = new ArrayList<>();
            for (ServerInfo info : servers) {
                if (country.equals(info.getCountryName())) {
                    infos.add(info);
                    if (info.getVipLevel() == 0) {
                        freeInfos.add(info);
                    }
                } else {
                    continue;
                }
            }
            groupServer.setServers(infos);
            freeGroup.setServers(freeInfos);
            if (infos.size() > 0) {
                allGroups.add(groupServer);
            }
            // A country with only VIP servers appears in allGroups but not in freeGroups.
            if (freeInfos.size() > 0) {
                freeGroups.add(freeGroup);
            }
        }

    }
}
