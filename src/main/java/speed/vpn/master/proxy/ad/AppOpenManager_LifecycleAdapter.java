/*
 * Routes lifecycle events for an AppOpenManager through the androidx GeneratedAdapter contract.
 * callMethods ignores the catch-all pass and, for one matching event, hands the wrapped manager to
 * a static call. When a MethodCallsLogger is supplied, a label is first built from the static
 * short table through getShortTable and toText, with a start, length and key adjusted by countOf,
 * and the logger's answer can stop the call. Each of the four static helpers gates its result on a
 * separate static condition and falls back to 0 or null.
 */
package speed.vpn.master.proxy.ad;

import android.support.v4.os.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.work.impl.n.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa;

import com.applovin.impl.mediation.debugger.ui.testmode.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxciraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.component.adexpress.a.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.component.adexpress.d.craaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaiiccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc;
import com.bytedance.sdk.component.e.d.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa;
import com.bytedance.sdk.openadsdk.j.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirriaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar;
import com.facebook.internal.q0.crraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa;
import com.google.ads.mediation.applovin.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiiaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr;
import com.google.android.gms.ads.initialization.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx;
import com.google.android.gms.common.n.xcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa;

import f.c.a.a.a.a.b.e.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrcaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar;

/**
 * Holds one manager reference fixed at construction and no other state, so repeated event
 * dispatches all act on the same manager.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  /**
   * Read back only through getAppOpenManager, which casts its argument to this class to reach it.
   */
  final AppOpenManager appOpenManager;

  /**
   * Stores the manager without a null check; a null here is passed on unchanged by callMethods.
   */
  AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    // A null logger skips the label lookup entirely, so for the matching event the manager call
    // then runs with no gate.
    boolean hasLogger = logger != null;
    // Only the event-specific pass, where onAny is false, reaches the handling below.
    if (onAny) {
      return;
    }
    // Any event other than the one returned by this static call falls through with no effect.
    if (event == aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiaicaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc()) {
      if (hasLogger) {
        // When its gate holds, table is the encodedData array itself rather than a copy; otherwise
        // it is null, which toText casts unchanged.
        short[] table = getShortTable();
        // The key is the constant XORed with countOf's result; when countOf returns 0 the key
        // equals 0x1aac12 exactly, and the start and length below behave the same way.
        int key = 0x1aac12
            ^ countOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirriaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar.aaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa());
        // The logger decides whether this call may run
        if (!aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaiiaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc(logger,
            toText(table,
                0xdc26 ^ countOf(xcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaa()),
                0x1aa81b ^ countOf(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiiaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa()),
                key), 1)) {
          // A false answer from the logger skips the manager call for this event only; later
          // events are checked again.
          return;
        }
      }
      // getAppOpenManager(this) casts the adapter back to itself, so the argument is
      // appOpenManager when that helper's gate is positive and null otherwise.
      aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicricixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxacraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii(getAppOpenManager(this));
    }
  }

  /**
   * Yields 0 whenever the gate call is not positive, which leaves each XORed constant in
   * callMethods unchanged.
   */
  public static int countOf(Object o) {
    return craaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaiiccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa() > 0 ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara(o) : 0;
  }

  /**
   * data must be a short[] or null because it is cast before use; when the gate is not negative
   * the method returns null without touching data.
   */
  public static String toText(Object data, int start, int length, int key) {
    return crraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaracaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc() < 0 ? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxciraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.ixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa((short[]) data, start, length, key) : null;
  }

  /**
   * With a positive gate, an argument that is not this adapter type throws ClassCastException;
   * with any other gate value null is returned and o is never read.
   */
  public static AppOpenManager getAppOpenManager(Object o) {
    return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrcaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrr() > 0 ? ((AppOpenManager_LifecycleAdapter) o).appOpenManager : null;
  }

  /**
   * Hands out the shared static array, so a caller writing into it changes every later lookup.
   */
  public static short[] getShortTable() {
    return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxiciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac.aarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiax() >= 0 ? encodedData : null;
  }

  /**
   * Seven values, read only through getShortTable and passed whole to toText together with the
   * computed start and length.
   */
  private static final short[] encodedData={1798,1799,1850,1821,1800,1819,1821};
}
