/*
 * Handles the result of an app open ad load and records it on the owning AppOpenManager. On
 * success it stores the ad, clears the loading flag, stamps the load time in milliseconds and logs
 * a message. On failure it clears the flag and logs text built partly from the LoadAdError. Every
 * manager write and every string decode goes through a static helper that acts only when a
 * separate state value passes a sign test, and otherwise returns null, false or zero. Log tags and
 * messages come from one shared short table, each selected by an offset, length and key formed by
 * XORing a constant with keyOf of some value.
 */
package speed.vpn.master.proxy.ad;

import androidx.core.graphics.drawable.iciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa;
import androidx.room.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicrirriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa;
import androidx.savedstate.aarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi;
import androidx.transition.acaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa;
import androidx.work.impl.m.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixaraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa;
import androidx.work.impl.n.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc;
import androidx.work.impl.n.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa;

import com.applovin.impl.mediation.debugger.ui.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac;
import com.applovin.impl.mediation.debugger.ui.b.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.bumptech.glide.load.m.aaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara;
import com.bytedance.sdk.component.adexpress.a.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.component.adexpress.dynamic.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrrxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara;
import com.bytedance.sdk.component.b.b.a.d.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar;
import com.bytedance.sdk.component.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa;
import com.bytedance.sdk.openadsdk.activity.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara;
import com.bytedance.sdk.openadsdk.h.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir;
import com.evernote.android.job.p.h.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar;
import com.evernote.android.job.v21.iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa;
import com.facebook.gamingservices.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxa;
import com.facebook.internal.q0.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax;
import com.github.jorgecastilloprz.c.iciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricaraiaaacrrxiiixiaaaiaaaaaaaaaiaaciraxcxaxaacaxixaa;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx;
import com.google.android.gms.common.api.xaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaracraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii;

import shared.flags.runtime.RuntimeState;
import shared.values.ValueState;

import vendor.common.ads.core.impl.internal.util.flags.state.AdState;
import vendor.common.ads.core.impl.internal.support.checks.CheckState;

import tools.core.base.support.SupportState;
import tools.core.base.BaseState;

import java.util.Date;

import speed.vpn.master.proxy.base.time.TimeConverter;
import speed.vpn.master.proxy.data.TableState;

/**
 * Subclass of the ads SDK load callback; the SDK reports each load through one of the two
 * overrides, and both write results back into the manager held in outer.
 */
class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    // Encoded string table read by the decode helpers below.
    private static final short[] ENCODED_STRINGS = {436, 389, 389, 442, 389, 400, 411, 440, 404, 411, 404, 402, 400, 391, 3199,
            3198, 3153, 3188, 3164, 3199, 3185, 3188, 3189, 3188, 3134, 661, 660, 699, 670, 700, 667, 659, 662, 671,
            670, 686, 661, 694, 661, 667, 670, 704, 730, 1939, 1954, 1954, 1949, 1954, 1975, 1980, 1951, 1971, 1980,
            1971, 1973, 1975, 1952};
    /**
     * Manager whose isLoading, appOpenAd and loadTime fields the callbacks set; assigned once in
     * the constructor and read back only through getManager.
     */
    final AppOpenManager outer;

    /**
     * A null manager here would make the setters throw NullPointerException whenever their guard
     * lets the field assignment run.
     */
    AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.outer = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Each write fetches the manager afresh through getManager, which passes it as Object to a
        // setter that casts it back to AppOpenManager before assigning.
        setAd(getManager(this), ad);
        setLoading(getManager(this), false);
        // The current Date is turned into milliseconds by TimeConverter.toMillis; setLoadTime
        // stores it only when ValueState.value() is negative.
        setLoadTime(getManager(this), TimeConverter.toMillis(new Date()));
        // Tag and message are read from the same table and differ only in the offset, length and
        // key handed to their decode helpers.
        short[] tagTable = getEncodedStrings();
        // The key is the constant XORed with keyOf of another value, so it depends both on that
        // value and on whether RuntimeState lets keyOf compute a result.
        int tagKey = 0x1ab7ff
                ^ keyOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixaraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa());
        // Offset and length are built the same way as the key, each from its own constant and
        // keyOf input; decodeTag returns null instead of a string when its guard fails.
        String tag = decodeTag(tagTable,
                0x1ab263
                ^ keyOf(iciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricaraiaaacrrxiiixiaaaiaaaaaaaaaiaaciraxcxaxaacaxixaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa()),
                0x1aab8c
                ^ keyOf(aarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi()),
                tagKey);
        // A fresh fetch of the same shared array; it is not copied, so this is the table already
        // used for the tag.
        short[] messageTable = getEncodedStrings();
        int messageKey = 0x1ace73
                ^ keyOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaiaraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxa());
        // Hands the tag and the decoded message to a two-argument helper; the failure path calls
        // the same helper with the same argument order.
        ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(tag,
                decodeMessage(messageTable,
                0xdc70
                ^ keyOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixariaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara()),
                0x1ac9a2
                ^ keyOf(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca()),
                messageKey));
    }

    /**
     * Failure path: unlike onAdLoaded, it leaves appOpenAd and loadTime untouched, so any ad
     * stored by an earlier successful load stays on the manager.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the flag comes first, before any decoding or logging work.
        setLoading(getManager(this), false);
        // Collects two pieces in order, decoded error text and then a value derived from
        // loadAdError, both appended through the same helper that takes the builder first.
        StringBuilder builder = new StringBuilder();
        short[] textTable = getEncodedStrings();
        int textKey = 0x1ab039
                ^ keyOf(SupportState.value());
        // decodeErrorText yields null when its guard fails, and that null is still passed to the
        // append helper.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
                decodeErrorText(textTable,
                0x1ac15f
                ^ keyOf(CheckState.value()),
                0x1aaad0
                ^ keyOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicrirriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa.ixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirccraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaia()),
                textKey));
        // The second piece comes from loadAdError through a separate helper, so the failure
        // details follow the fixed text in the builder.
        aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
                acaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaariciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric(loadAdError));
        // Turns the collected builder contents into the message passed to the log call below.
        String message = iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacara(builder);
        short[] tagTable = getEncodedStrings();
        // Uses its own constants, separate from the success tag, and its own decode helper,
        // decodeFailureTag.
        int tagKey = 0xdb0a
                ^ keyOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir());
        // The tag is decoded inline as the first argument, and the message built above is the
        // second.
        ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(decodeFailureTag(tagTable,
                0x1ab6ef
                ^ keyOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri()),
                0x1aaf2d
                ^ keyOf(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrrxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi()),
                tagKey), message);
    }

    // Decodes the log message of a loaded ad from the encoded table.
    public static String decodeMessage(Object encoded,
            int offset, int length, int key) {
        // Decodes only when BaseState.value() is negative, passing the table cast back to short[];
        // otherwise returns null, which then reaches the log call as the message.
        return BaseState.value()
                < 0
                ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax((short[]) encoded,
                offset, length, key) : null;
    }

    // Stores the loading flag on the manager.
    public static boolean setLoading(Object manager,
            boolean loading) {
        // The assignment expression yields the stored value, so the result equals loading when the
        // guard is positive and false otherwise; both callers ignore it.
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara.xcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicacaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiai()
                > 0 ? (((AppOpenManager) manager).isLoading = loading) : false;
    }

    // Decodes the log tag used on load failure.
    public static String decodeFailureTag(Object encoded,
            int offset, int length, int key) {
        // Decodes only when its guard value is positive; otherwise null becomes the failure tag.
        return aaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaacacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa()
                > 0
                ? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraarrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa((short[]) encoded,
                offset, length, key) : null;
    }

    /**
     * Casts its argument to AppOpenLoadCallback, so passing any other object throws
     * ClassCastException when the guard holds; returns outer when the guard value is zero or more,
     * else null.
     */
    public static AppOpenManager getManager(Object callback) {
        // When this returns null, a setter whose own guard passes would fail on the field
        // assignment, so the getter and setter guards are reached together on each write.
        return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaacaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia()
                >= 0 ? ((AppOpenLoadCallback) callback).outer : null;
    }

    // Derives a decoding key from the given value.
    public static int keyOf(Object value) {
        // Yields 0 unless RuntimeState.value() is negative, in which case the value goes to a
        // helper for the key; every offset, length and key above is its constant XORed with this
        // result.
        return RuntimeState.value()
                < 0
                ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara(value)
                : 0;
    }

    // Stores the loaded ad on the manager.
    public static AppOpenAd setAd(Object manager,
            Object ad) {
        // Guard is zero or less, the opposite sign test to setLoading, so each helper's condition
        // must be read on its own; the ad is cast to AppOpenAd before being stored and returned.
        return AdState.value()
                <= 0 ? (((AppOpenManager) manager).appOpenAd = (AppOpenAd) ad) : null;
    }

    // Decodes the error text appended on load failure.
    public static String decodeErrorText(Object encoded,
            int offset, int length, int key) {
        // Decodes only when its guard value is positive; otherwise null is appended to the failure
        // builder.
        return xaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaracraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx()
                > 0
                ? acaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiiaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri((short[]) encoded,
                offset, length, key) : null;
    }

    /**
     * Returns the shared static array itself when TableState.value() is zero or more, so any
     * caller writing into it would change every later decode; otherwise null goes to the decode
     * helpers.
     */
    public static short[] getEncodedStrings() {
        return TableState.value()
                >= 0 ? ENCODED_STRINGS : null;
    }

    // Stores the time the ad was loaded on the manager.
    public static long setLoadTime(Object manager,
            long time) {
        // Stores and returns the time only when ValueState.value() is negative, otherwise returns
        // 0L without touching the manager.
        return ValueState.value()
                < 0 ? (((AppOpenManager) manager).loadTime = time) : 0L;
    }

    // Decodes the log tag used when an ad was loaded.
    public static String decodeTag(Object encoded,
            int offset, int length, int key) {
        // Decodes only when its guard value is zero or more; otherwise null becomes the success
        // tag passed to the log call.
        return iciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxicraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii()
                >= 0
                ? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxa.caacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiaiaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai((short[]) encoded,
                offset, length, key) : null;
    }
}
