/*
 * Handles the full-screen events of a Google Mobile Ads app open ad for an AppOpenManager. On
 * dismissal or a failed show, it clears the manager's stored ad and resets the static
 * AppOpenManager.isShowing flag. It then passes a decoded label and detail to a static
 * two-argument call, and finally makes two static calls: one with the dismiss callback and one
 * with the manager. On a successful show, it passes a decoded label and detail the same way, then
 * builds a value from the activity and decoded text and hands it to Presenter.present. All text
 * comes from the ENCODED table, decoded with three integer keys, and every static helper does its
 * work only when a guard call's sign matches.
 */
package speed.vpn.master.proxy.ad;

import android.app.Activity;
import android.support.v4.graphics.drawable.aaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia;
import android.support.v4.os.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac;

import androidx.browser.customtabs.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirriaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaiiacccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa;
import androidx.transition.acaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa;

import com.amazon.device.ads.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa;
import com.apm.insight.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar;
import com.apm.insight.g.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri;
import com.apm.insight.nativecrash.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraaraaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa;
import com.applovin.impl.mediation.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac;
import com.applovin.impl.mediation.debugger.ui.b.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.base.caaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa;
import com.base.e.ixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraaraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc;
import com.bytedance.sdk.component.adexpress.a.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa;
import com.bytedance.sdk.component.adexpress.a.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.component.adexpress.a.c.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrccaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiai;
import com.bytedance.sdk.component.adnet.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri;
import com.bytedance.sdk.component.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa;
import com.bytedance.sdk.component.d.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac;
import com.bytedance.sdk.component.utils.xxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.bytedance.sdk.openadsdk.adapter.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaraciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac;
import com.bytedance.sdk.openadsdk.component.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi;
import com.bytedance.sdk.openadsdk.component.banner.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa;
import com.bytedance.sdk.openadsdk.core.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa;
import com.bytedance.sdk.openadsdk.core.nativeexpress.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.evernote.android.job.q.caaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc;
import com.evernote.android.job.r.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar;
import com.evernote.android.job.v21.iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa;
import com.evernote.android.job.work.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxacxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa;
import com.facebook.a0.e.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa;
import com.facebook.appevents.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacara;
import com.facebook.applinks.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarrrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa;
import com.github.clans.fab.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxaixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc;
import com.google.ads.mediation.facebook.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa;
import com.google.android.gms.ads.identifier.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraraiaaacrrxiiixiaaaiaaaaaaaaaiaaciraxcxaxaacaxixaaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi;
import com.google.android.gms.ads.internal.util.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx;
import com.google.android.gms.ads.mediation.rtb.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.google.android.gms.ads.nativead.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc;

import e.a.n.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca;
import e.a.n.axaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxixaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara;
import e.b.a.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import e.e.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar;
import e.k.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir;
import e.r.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia;

import speed.vpn.master.proxy.guard.GuardTokens;
import speed.vpn.master.proxy.gui.display.Presenter;
import speed.vpn.master.proxy.text.TextDecoder;
import speed.vpn.master.proxy.ui.view.widget.WidgetTokens;

/**
 * Each instance is tied to one manager, one dismiss callback and one activity, all fixed at
 * construction. The SDK calls the three overrides; the rest of the code reaches the fields through
 * the static getters rather than directly.
 */
class AppOpenCallback extends FullScreenContentCallback {
    // Encoded string table, decoded at runtime.
    private static final short[] ENCODED = {2952, 3001, 3001, 2950, 3001, 2988, 2983, 2948, 2984, 2983, 2984, 2990, 2988,
            3003, 1392, 1393, 1374, 1403, 1371, 1398, 1388, 1394, 1398, 1388, 1388, 1402, 1403, 1369, 1386, 1395, 1395,
            1356, 1404, 1389, 1402, 1402, 1393, 1372, 1392, 1393, 1387, 1402, 1393, 1387, 1329, 655, 654, 673, 644, 678,
            641, 649, 652, 645, 644, 692, 655, 691, 648, 655, 663, 678, 661, 652, 652, 691, 643, 658, 645, 645, 654,
            675, 655, 654, 660, 645, 654, 660, 730, 704, 1379, 1362, 1362, 1389, 1362, 1351, 1356, 1391, 1347, 1356,
            1347, 1349, 1351, 1360, 1137, 1088, 1088, 1151, 1088, 1109, 1118, 1149, 1105, 1118, 1105, 1111, 1109, 1090,
            2179, 2178, 2221, 2184, 2239, 2180, 2179, 2203, 2185, 2184, 2218, 2201, 2176, 2176, 2239, 2191, 2206, 2185,
            2185, 2178, 2223, 2179, 2178, 2200, 2185, 2178, 2200, 2242, 1068, 1069, 1026, 1063, 1040, 1067, 1068, 1076,
            1062, 1063, 1029, 1078, 1071, 1071, 1040, 1056, 1073, 1062, 1062, 1069, 1024, 1068, 1069, 1079, 1062, 1069,
            1079};
    /**
     * The activity is read only in onAdShowedFullScreenContent, through getActivity, as the first
     * argument when building the value for Presenter.present.
     */
    final Activity activity;
    /**
     * The manager whose appOpenAd field is cleared after dismissal or a failed show. It is also
     * the argument of the final static call in both of those paths.
     */
    final AppOpenManager manager;
    /**
     * The callback is handed, through getCallback, to a static call near the end of both the
     * dismissed and failed-to-show paths. It is never invoked directly here.
     */
    final AppOpenManager.OnDismissCallback onDismissCallback;

    /**
     * Only stores the three references and checks none of them. A null manager would surface
     * later, when setAppOpenAd casts and writes through it.
     */
    AppOpenCallback(AppOpenManager manager, AppOpenManager.OnDismissCallback onDismissCallback, Activity activity2) {
        this.manager = manager;
        this.onDismissCallback = onDismissCallback;
        this.activity = activity2;
    }

    /**
     * Runs after the user closes the ad. The order is clear the stored ad, drop the showing flag,
     * emit the decoded message, then make the callback and manager calls.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Nulling the manager's appOpenAd comes first, so anything reached from the later calls
        // that reads the field finds no ad. The return value of setAppOpenAd is ignored.
        setAppOpenAd(getManager(this), null);
        // Resets the static flag shared by every AppOpenManager user. If the guard in setShowing
        // does not pass, the flag is left unchanged.
        setShowing(false);
        // encodedStrings hands back the single static ENCODED array, not a copy, or null if its
        // guard fails. A null array reaches the decoder as a null short[] and does not fail at the
        // cast.
        short[] ss = encodedStrings();
        // The third key is computed before the decode call. XOR with seedOf means that if seedOf
        // returns 0, the key is just the constant: 0xd728 ^ 0 stays 0xd728, while a seed of 1
        // would give 0xd729.
        int i = 0xd728
                ^ seedOf(GuardTokens.dismissToken());
        // Java evaluates arguments left to right, so both inline seedOf calls run after i is
        // fixed. The decoded label s becomes the first argument of the two-argument call below.
        String s = decodeDismissLabel(ss,
                0x1ac583
                ^ seedOf(ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrccaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiai.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraaracaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca()),
                0x1ab9c9
                ^ seedOf(xxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai()),
                i);
        // A fresh reference to the same table is fetched for each decode rather than reusing ss.
        // Both references point to one array whenever the guard passes.
        short[] ss1 = encodedStrings();
        // The key for the detail string follows the same pattern as i: a fixed constant XORed with
        // a runtime seed.
        int i1 = 0x1ac742
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraaraaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac());
        // The decoded label and the decoded detail are passed together to one static two-argument
        // call. The detail is decoded inline, after s, through decodeDismissDetail.
        ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(s,
                decodeDismissDetail(ss1,
                0x1aaae9
                ^ seedOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar()),
                0x1abe62
                ^ seedOf(ixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraaraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc.xaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariir()),
                i1));
        // Makes a static call with the dismiss callback stored at construction, after the ad and
        // flag have been reset. getCallback yields null if its guard fails.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri(getCallback(this));
        // The last step of the dismissal path is a static call with the owning manager.
        caaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric(getManager(this));
    }

    /**
     * Runs when the SDK cannot present the ad. The same reset and final calls as dismissal bracket
     * a message whose detail text is built from the AdError.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad is cleared first, as in the dismissal path, so the manager no longer holds it
        // after the failure.
        setAppOpenAd(getManager(this), null);
        setShowing(false);
        // The builder collects a decoded prefix followed by text derived from the error. It is
        // converted to one string before being passed on.
        StringBuilder builder = new StringBuilder();
        short[] ss = encodedStrings();
        // Key for the failure prefix: a constant XORed with a seed from a static call, computed
        // before decodeFailurePrefix runs.
        int i = 0x1aac24
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.aaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa());
        // Appends the decoded prefix to the builder through a static append-style call that takes
        // the builder and a string.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
                decodeFailurePrefix(ss,
                0x1aaf32
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxa()),
                0x1abdab
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraraiaaacrrxiiixiaaaiaaaaaaaaaiaaciraxcxaxaacaxixaaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaac()),
                i));
        // Appends a value obtained from adError through a static call, using the same two-argument
        // call as the prefix. The prefix therefore precedes the error text in the builder.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
                acaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaariciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric(adError));
        // Turns the builder into the string s, which becomes the second argument of the
        // two-argument call below.
        String s = iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacara(builder);
        short[] ss1 = encodedStrings();
        int i1 = 0x1acdee
                ^ seedOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir());
        // The label comes from decodeFailureLabel, and s, built from the error, takes the detail
        // slot that the dismissal and shown paths fill with a second decoded string.
        ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(decodeFailureLabel(ss1,
                0x1ac652
                ^ seedOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxaixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxriaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrr()),
                0x1abaa8
                ^ seedOf(WidgetTokens.failureToken()),
                i1), s);
        // After the message, the failure path makes the same callback and manager calls as
        // dismissal, in the same order.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri(getCallback(this));
        caaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric(getManager(this));
    }

    /**
     * Runs when the ad becomes visible. Unlike the other two overrides, it neither clears
     * appOpenAd nor changes the showing flag.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        // Each of the three decodes in this method fetches the table and computes its third key in
        // its own statement before the call.
        short[] ss = encodedStrings();
        int i = 0x1abeef
                ^ seedOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.axiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric());
        // Decodes the label for this event with decodeShownLabel, using two inline keys after i.
        String s = decodeShownLabel(ss,
                0xdc79
                ^ seedOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa.aaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara()),
                0x1ac58b
                ^ seedOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac.arirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicriaraiaaacrrxiiixiaaaiaaaaaaaaaiaaciraxcxaxaacaxixaa()),
                i);
        // A separate table reference and key i1 are prepared for the detail string, mirroring the
        // dismissal path.
        short[] ss1 = encodedStrings();
        int i1 = 0x1ab689
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr());
        // Passes the label and the detail decoded by decodeShownDetail to the same two-argument
        // call used by the other events.
        ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(s,
                decodeShownDetail(ss1,
                0x1ac57c
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirriaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaiiacccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa.iaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr()),
                0xdcc2
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai()),
                i1));
        // The activity given at construction is read through getActivity. It is null if that
        // getter's guard fails.
        Activity activity = getActivity(this);
        short[] ss2 = encodedStrings();
        // The key for the text passed along with the activity.
        int i2 = 0x1ab2e4
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia());
        // A static call combines the activity, the decoded text and the integer 0. Its result, not
        // the raw text, is what Presenter.present receives.
        Presenter.present(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxacxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx(activity,
                decodeShownText(ss2,
                0x1ab256
                ^ seedOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax()),
                0x1aba78
                ^ seedOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar.riaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaiiiaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr()),
                i2), 0));
    }

    /**
     * Decodes the dismissal label from the table with the three keys, but only when the guard
     * returns zero or less; otherwise it returns null without decoding. If o is not a short array,
     * the cast throws ClassCastException.
     */
    public static String decodeDismissLabel(Object o, int i, int i1, int i2) {
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarrrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa.aaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai()
                <= 0
                ? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Reads onDismissCallback from o, which must be an AppOpenCallback or the cast throws. The
     * guard must return zero or less, otherwise the result is null.
     */
    public static AppOpenManager.OnDismissCallback getCallback(Object o) {
        return aaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara()
                <= 0 ? ((AppOpenCallback) o).onDismissCallback : null;
    }

    /**
     * Decodes the failure prefix only when the guard is strictly negative, so a guard result of 0
     * gives null here, where decodeDismissLabel would still decode.
     */
    public static String decodeFailurePrefix(Object o, int i, int i1, int i2) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa()
                < 0
                ? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Assigns o1 to the manager's appOpenAd when the guard is positive and returns the assigned
     * value, otherwise it returns null without writing. When o1 is null, as in both callers, the
     * result is null either way, so the return value cannot show whether the write happened.
     */
    public static AppOpenAd setAppOpenAd(Object o, Object o1) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacara.aiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrraxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar()
                > 0 ? (((AppOpenManager) o).appOpenAd = (AppOpenAd) o1) : null;
    }

    /**
     * Decodes the dismissal detail through TextDecoder.decode when the guard is zero or greater. A
     * negative guard returns null.
     */
    public static String decodeDismissDetail(Object o, int i, int i1, int i2) {
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa()
                >= 0
                ? TextDecoder.decode((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Decodes the detail for the shown event through a static decoder when the guard is zero or
     * greater, otherwise it returns null.
     */
    public static String decodeShownDetail(Object o, int i, int i1, int i2) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxacrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa()
                >= 0
                ? axaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxixaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Returns the manager field of o, cast to AppOpenCallback, when the guard is zero or less.
     * Callers then cast or pass this value on, so a null result propagates to them.
     */
    public static AppOpenManager getManager(Object o) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaraciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixariciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric()
                <= 0 ? ((AppOpenCallback) o).manager : null;
    }

    /**
     * Decodes the failure label only for a strictly negative guard result. Each decode helper
     * routes to its own decoder with the same argument shape: table, key, key, key.
     */
    public static String decodeFailureLabel(Object o, int i, int i1, int i2) {
        return axaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxixaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric()
                < 0
                ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Supplies the runtime part of every key. It returns a value computed from o when the guard is
     * negative, and 0 otherwise. With a 0 seed every key reduces to its hex constant, for example
     * 0x1ac583 ^ 0 = 0x1ac583.
     */
    public static int seedOf(Object o) {
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaaciaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara()
                < 0
                ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara(o)
                : 0;
    }

    /**
     * Returns the stored activity when the guard is positive, or null otherwise. The cast requires
     * o to be an AppOpenCallback.
     */
    public static Activity getActivity(Object o) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr()
                > 0 ? ((AppOpenCallback) o).activity : null;
    }

    /**
     * Returns the shared ENCODED array only when the guard is negative, otherwise null. Any caller
     * that changed the array's contents would alter the text that all later decodes produce.
     */
    public static short[] encodedStrings() {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrraaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa()
                < 0 ? ENCODED : null;
    }

    /**
     * Writes the static AppOpenManager.isShowing flag and returns the written value when the guard
     * is zero or less. Otherwise it returns false and leaves the flag as it was.
     */
    public static boolean setShowing(boolean z) {
        return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaarciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac()
                <= 0 ? (AppOpenManager.isShowing = z) : false;
    }

    /**
     * Decodes the text handed along with the activity in the shown path, when the guard is zero or
     * greater, otherwise returns null.
     */
    public static String decodeShownText(Object o, int i, int i1, int i2) {
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara()
                >= 0
                ? caaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa.aiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi((short[]) o,
                i, i1, i2) : null;
    }

    /**
     * Decodes the label for the shown event when the guard is zero or greater. A negative guard
     * gives null, which is then passed to the two-argument call as the label.
     */
    public static String decodeShownLabel(Object o, int i, int i1, int i2) {
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciica()
                >= 0
                ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiaxarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri((short[]) o,
                i, i1, i2) : null;
    }
}
