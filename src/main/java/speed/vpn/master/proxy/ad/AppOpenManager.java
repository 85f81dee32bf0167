/*
 * Loads and shows one full-screen app-open ad and tracks which activity is in front. Activity
 * lifecycle callbacks keep currentActivity up to date, and the process-level ON_START event hands
 * that activity to AppStartHandler. fetchAd requests an ad through AppOpenAdLoader and marks a
 * load as in progress. isAdAvailable accepts a held ad only while its load time is under four
 * hours old, and showAd attaches a full-screen callback before showing it. Every field read goes
 * through a static accessor that checks another class first and returns a fallback if that check
 * fails. The isShowing flag is static, so all instances share it.
 */
package speed.vpn.master.proxy.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.browser.browseractions.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaaciairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr;
import androidx.browser.browseractions.icaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxaxaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr;
import androidx.customview.view.aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa;
import androidx.fragment.app.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax;
import androidx.legacy.content.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariir;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.rriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr;
import androidx.transition.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir;
import androidx.versionedparcelable.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicriiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara;
import androidx.work.impl.n.iaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar;
import androidx.work.impl.utils.o.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciica;

import com.apm.insight.e.a.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixariaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr;
import com.applovin.impl.mediation.debugger.a.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaracrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa;
import com.applovin.impl.mediation.debugger.ui.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara;
import com.applovin.impl.mediation.debugger.ui.b.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.applovin.impl.mediation.debugger.ui.testmode.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaiaixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar;
import com.applovin.impl.sdk.d.carxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri;
import com.base.caaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa;
import com.bytedance.sdk.component.adexpress.a.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.component.adexpress.a.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia;
import com.bytedance.sdk.component.adexpress.a.c.ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrccaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiai;
import com.bytedance.sdk.component.adexpress.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar;
import com.bytedance.sdk.component.adexpress.d.craaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaiiccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc;
import com.bytedance.sdk.component.adexpress.dynamic.animation.a.aaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr;
import com.bytedance.sdk.component.b.b.a.a.ixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraararirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri;
import com.bytedance.sdk.component.b.b.a.f.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaararriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa;
import com.bytedance.sdk.component.b.b.a.h.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxa;
import com.bytedance.sdk.component.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa;
import com.bytedance.sdk.component.d.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc;
import com.bytedance.sdk.component.d.c.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa;
import com.bytedance.sdk.component.d.c.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac;
import com.bytedance.sdk.component.e.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa;
import com.bytedance.sdk.component.e.d.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicriraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir;
import com.bytedance.sdk.component.utils.xxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.bytedance.sdk.openadsdk.adapter.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;
import com.bytedance.sdk.openadsdk.component.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi;
import com.bytedance.sdk.openadsdk.core.nativeexpress.a.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.bytedance.sdk.openadsdk.multipro.aidl.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar;
import com.bytedance.sdk.openadsdk.multipro.aidl.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar;
import com.bytedance.sdk.openadsdk.multipro.b.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc;
import com.bytedance.sdk.openadsdk.multipro.c.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi;
import com.evernote.android.job.q.caaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc;
import com.evernote.android.job.v21.iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa;
import com.facebook.appevents.u.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaarxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara;
import com.facebook.appevents.v.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrracaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca;
import com.facebook.internal.q0.crraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa;
import com.facebook.share.aaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax;
import com.google.ads.mediation.facebook.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.h5.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaraixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc;
import com.google.android.gms.ads.mediation.rtb.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia;
import com.google.android.gms.common.util.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai;

import e.b.a.b.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaaciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx;
import e.h.f.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicccarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiix;
import e.r.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia;

import f.c.a.a.a.a.b.f.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara;
import f.f.a.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia;

import java.util.Date;

import speed.vpn.master.proxy.FasterApplication;
import speed.vpn.master.proxy.bridge.ads.AppOpenAdLoader;
import speed.vpn.master.proxy.bridge.time.TimeUtils;
import speed.vpn.master.proxy.helper.AppStartHandler;

/**
 * Registered both as a lifecycle observer, for the ON_START event, and as an activity lifecycle
 * callback, so it gets process-level start events and per-activity events. Of the activity
 * callbacks, only created, started, resumed and destroyed carry logic.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
	/**
	 * Static, so one showing ad blocks showAd on every instance, not just the one that started it.
	 * It is set to true just before the ad is shown, and showAd reads it through accessIsShowing.
	 */
	static boolean isShowing;
	/**
	 * A single table that every decode call in the class shares; each call picks its slice with a
	 * start and a length computed at the call site. The decode helpers take it as an Object and
	 * cast it back to short[].
	 */
	private static final short[] encodedData = {2438, 2436, 2504, 2436, 2453, 2453, 2504, 2453, 2448, 2439, 2504, 2518, 2524,
			2513, 2517, 2519, 2512, 2515, 2517, 2524, 2524, 2524, 2513, 2519, 2512, 2513, 2513, 2506, 2518, 2513, 2516,
			2524, 2525, 2518, 2512, 2519, 2524, 2513, 709, 756, 756, 715, 756, 737, 746, 713, 741, 746, 741, 739, 737,
			758, 2456, 2457, 2468, 2435, 2454, 2437, 2435, 1540, 1589, 1589, 1546, 1589, 1568, 1579, 1544, 1572, 1579,
			1572, 1570, 1568, 1591, 2932, 2888, 2885, 2816, 2881, 2896, 2896, 2816, 2895, 2896, 2885, 2894, 2816, 2881,
			2884, 2816, 2889, 2899, 2816, 2881, 2892, 2898, 2885, 2881, 2884, 2905, 2816, 2899, 2888, 2895, 2903, 2889,
			2894, 2887, 2830, 2498, 2558, 2547, 2486, 2551, 2534, 2534, 2486, 2553, 2534, 2547, 2552, 2486, 2551, 2546,
			2486, 2559, 2533, 2486, 2552, 2553, 2530, 2486, 2532, 2547, 2551, 2546, 2543, 2486, 2543, 2547, 2530, 2488,
			1953, 1951, 1946, 1946, 2006, 1925, 1950, 1945, 1921, 2006, 1943, 1938, 2008};

	/**
	 * Starts as null; isAdAvailable and showAd read it through accessAppOpenAd, and a null value
	 * makes isAdAvailable return false.
	 */
	AppOpenAd appOpenAd = null;
	/**
	 * Set to true by fetchAd before the load request goes out, so a second fetchAd call made while
	 * that load is pending returns early.
	 */
	boolean isLoading;
	/**
	 * Created new on each fetchAd call and bound to this manager, then read back through
	 * accessLoadCallback and passed to the loader.
	 */
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private FasterApplication application;
	/**
	 * The activity most recently started or resumed, or null after any activity is destroyed;
	 * onStart passes it to AppStartHandler.
	 */
	private Activity currentActivity;
	/**
	 * A timestamp that isLoadTimeWithin subtracts from the current time; it is treated as
	 * milliseconds there, because the difference is compared with 3,600,000 per hour.
	 */
	long loadTime;

	/**
	 * Creates and returns ad request.
	 */
	private AdRequest createAdRequest() {
		// Hands a fresh AdRequest.Builder to an external static method and returns that method's
		// result unchanged as the request. Any options on the request come from that method, not
		// from this class.
		return aaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara(new AdRequest.Builder());
	}

	/**
	 * Returns true if the ad was loaded less than the given number of hours ago.
	 */
	private boolean isLoadTimeWithin(long hoursFromNow) {
		// Subtracts the stored load time from the current time returned by TimeUtils. If the clock
		// has moved back since the load, the difference is negative and the check passes.
		long dateDifference = TimeUtils.getTime(new Date()) - accessLoadTime(this);
		long numMilliSecondsPerHour = 3600000;
		// The limit is in milliseconds: four hours gives 3,600,000 × 4 = 14,400,000. An ad loaded
		// three hours ago has a difference of 10,800,000, which is below the limit, so the check
		// is true. At exactly four hours the difference equals the limit and the check is false.
		return dateDifference < (numMilliSecondsPerHour * hoursFromNow);
	}

	/**
	 * Request an ad.
	 */
	public void fetchAd() {
		// The same external check that showAd uses at its branch: when it returns true, no new
		// load starts here, and showAd treats that same result as permission to show the held ad.
		if (aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.aaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaicraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaia(this)) {
			return;
		}
		// Skips the request while an earlier load is still flagged as running.
		if (accessIsLoading(this)) {
			return;
		}

		// The flag is raised before the request is built, so a call that re-enters during setup
		// already sees a load in progress.
		isLoading = true;
		// Must be assigned before accessLoadCallback reads it a few lines below; otherwise the
		// loader would get a stale callback or null.
		loadCallback = new AppOpenManager$LoadCallback(this);
		AdRequest request = accessCreateAdRequest(this);
		FasterApplication application = accessApplication(this);
		AppOpenAd.AppOpenAdLoadCallback callback = accessLoadCallback(this);
		short[] data = accessEncodedData();
		// Each decode key is a fixed constant XORed with a value that accessKey derives from an
		// external object, so the result depends on that value at runtime.
		int key = 0x1abf3b
				^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara.caacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiaicaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc());
		// The second argument is a string decoded from the shared table. The request, the constant
		// 1 and the load callback are passed through unchanged, and the result reaches this
		// manager only through the callback.
		AppOpenAdLoader.load(application,
				decodeAdUnitId(data,
						0x1aabd7
								^ accessKey(iaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar.axcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixariairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr()),
						0x1aa766
								^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrrcaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar()),
						key), request, 1, callback);
	}

	/**
	 * Returns true if an ad is loaded and was loaded less than 4 hours ago.
	 */
	public boolean isAdAvailable() {
		// Needs both a non-null ad and a load time under four hours old. A held ad loaded five
		// hours ago gives false, and so does a fresh load with no ad object.
		return accessAppOpenAd(this) != null && accessIsLoadTimeWithin(this, 4L);
	}

	/**
	 * Shows the ad if one isn't already showing.
	 */
	public void showAdIfAvailable(Activity activity) {
		// Delegates to an external static method with this manager, the activity and a dismiss
		// callback whose body is empty, so a dismissal through this path triggers nothing further
		// here.
		aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxa.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiracaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca(this,
				activity, new OnDismissCallback() {
					@Override
					public void onDismissed() {
						// Empty callback on dismiss.
					}
				});
	}

	/**
	 * ActivityLifecycleCallback methods
	 */
	@Override
	public void onActivityDestroyed(Activity activity) {
		// Clears the reference no matter which activity was destroyed, even if another activity is
		// still in front.
		currentActivity = null;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// A resumed activity replaces the stored one, so the reference follows whichever activity
		// came to the front last.
		currentActivity = activity;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Also set on start, so the reference is valid during the window between an activity
		// starting and resuming.
		currentActivity = activity;
	}

	/**
	 * LifecycleObserver methods
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		// Runs first so AppStartHandler sees the current activity before any decoding happens. If
		// the accessor's check fails, it receives null instead of the activity.
		AppStartHandler.onAppStart(this, accessCurrentActivity(this));
		short[] data = accessEncodedData();
		// The key for the tag is computed before the tag's start and length arguments, matching
		// the pattern used at every decode site.
		int key = 0x1ab442
				^ accessKey(aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiax());
		// This tag and the message decoded below are passed together to the same external static
		// method that showAd uses for its status strings.
		String tag = decodeStartTag(data,
				0x1ac16b
						^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc()),
				0x1ac168
						^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.rriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri()),
				key);
		// The message uses a separate slice of the same table, with its own key.
		short[] data1 = accessEncodedData();
		int key1 = 0x1aa6e9
				^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaara());
		ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(tag,
				decodeStartMessage(data1,
						0x1ac9d1
								^ accessKey(craaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaiiccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.ixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaacrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa()),
						0x1ac621
								^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaracrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiaiiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric()),
						key1));
	}

	/**
	 * Shows the ad if one isn't already showing.
	 */
	public void showAd(Activity activity, OnDismissCallback onDismissCallback) {
		// Read once at entry, so the branch below uses this snapshot even if the flag changes
		// during the decoding that follows.
		boolean alreadyShowing = accessIsShowing();
		short[] data = accessEncodedData();
		int key = 0x1aad5b
				^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariir.acaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiiaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac());
		// The tag is decoded before the branch because all three outcomes pass it to the same
		// external method with their own message.
		String tag = decodeShowTag(data,
				0x1aa740
						^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaiaixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcriaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaii()),
				0xdcb5
						^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcrcrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa()),
				key);
		// An ad is already on screen, so this call shows nothing and leaves onDismissCallback
		// uncalled.
		if (alreadyShowing) {
			short[] data1 = accessEncodedData();
			int key1 = 0x1ab6ac
					^ accessKey(crraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc());
			// Sends the tag and an already-showing message to the external method, then returns.
			ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(tag,
					decodeAlreadyShowingMessage(data1,
							0x1ab294
									^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar.carxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax()),
							0x1abe46
									^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr()),
							key1));
			return;
		}
		// When the external check on this manager is false, the method reports why, invokes the
		// dismiss callback and returns without showing; when it is true, it goes on to show the
		// held ad.
		if (!aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.aaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaicraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaia(this)) {
			// Collects two parts, a decoded message followed by a value derived from the activity,
			// into one string for the external method.
			StringBuilder builder = new StringBuilder();
			short[] data1 = accessEncodedData();
			int key1 = 0x1aa752
					^ accessKey(aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.aaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaacacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxa());
			// Appends the decoded part first; the activity-derived part is appended right after
			// it.
			aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
					decodeUnavailableMessage(data1,
							0x1ab62d
									^ accessKey(carxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiixarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaacriaxrirxaxaaaaaaiixxaaxiaaaxaxcaaxciraiicaaaaacaii()),
							0x1ab6fd
									^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaacaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrar()),
							key1));
			aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(builder,
					aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaaciairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(activity));
			// Sends the tag and the text built from both appended parts.
			ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(tag,
					iairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraaaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacara(builder));
			// The caller's callback goes to an external method on this path, since no ad is shown
			// and the full-screen callback never gets it.
			aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri(onDismissCallback);
			// Passes this manager to an external method as the last step before returning from the
			// path that does not show an ad.
			caaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaiccccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric(this);
			return;
		}
		// Show path: a third slice of the table becomes the message logged just before the ad is
		// displayed.
		short[] data1 = accessEncodedData();
		int key1 = 0x1aa8ca
				^ accessKey(aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixariaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaacraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaia());
		ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrciciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.raiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar(tag,
				decodeShowingMessage(data1,
						0x1ab2e4
								^ accessKey(ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrcicaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxax.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiacaaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrrarcarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiix()),
						0x1ac204
								^ accessKey(aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicriiaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaara.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaairriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa()),
						key1));
		// The full-screen callback is attached before the ad is shown so that every show event
		// reaches it; it holds this manager, the caller's dismiss callback and the activity.
		aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaaciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxx.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixcarrcaaaxxcxxaaaxacriicacaxaxiacaraaaacaiaacxxaa(accessAppOpenAd(this),
				new AppOpenManager$FullScreenCallback(this, onDismissCallback, activity));
		// Raised before the show call below, so a showAd call arriving meanwhile takes the
		// already-showing branch.
		isShowing = true;
		// Hands the ad and the activity to an external method as the last step, after the callback
		// and the isShowing flag are in place.
		aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirrriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciica.riaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrrraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir(accessAppOpenAd(this),
				activity);
	}

	// Static accessors, each guarded by a check on another class.
	public static String decodeAlreadyShowingMessage(Object data, int start, int length, int key) {
		// Decodes only when the guard result is 0 or more, otherwise returns null. The data
		// argument must really be a short[], or the cast throws ClassCastException.
		return xxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrrciaicaiicacaaxacrcxaxiacacrcaraaacxxaaiirraiiaaxac()
				>= 0
				? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccircaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Gives back the ad only when the guard result is 0 or less, otherwise null. A null here makes
	 * isAdAvailable false and reaches the show path as a null ad.
	 */
	public static AppOpenAd accessAppOpenAd(Object manager) {
		return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa()
				<= 0 ? ((AppOpenManager) manager).appOpenAd : null;
	}

	/**
	 * Decodes only for a guard result above 0, otherwise null, so showAd may hand a null tag to
	 * the external method.
	 */
	public static String decodeShowTag(Object data, int start, int length, int key) {
		return ixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraararirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicri.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiarriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxacraxcrriaicaxacrxcrcaaiaxacacxraaxaaiiaaxaaaxaaaia()
				> 0
				? caaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraracccaaaiaiiacaaaxxiaaaiaairrraciraaiaccxraaciiaiaa.aiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrraxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Returns the real flag only for a guard result above 0; otherwise it reports false, and
	 * fetchAd's in-progress check does not block a second load.
	 */
	public static boolean accessIsLoading(Object manager) {
		return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaararriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxa.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaa()
				> 0 ? ((AppOpenManager) manager).isLoading : false;
	}

	/**
	 * Returns the tracked activity only for a negative guard result, otherwise null, and onStart
	 * then passes null to AppStartHandler.
	 */
	public static Activity accessCurrentActivity(Object manager) {
		return ccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrccaacixaaaraaaracaaaraiiaacxaicacrcaxraaxaacxiraiai.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxciaacaaaacaciiiaarxaixrxccixacaaacaaaaaiaaixrcxrrcr()
				< 0 ? ((AppOpenManager) manager).currentActivity : null;
	}

	/**
	 * Decodes for a guard result above 0, otherwise null. showAd appends the result to its
	 * builder, so a null shows up in the built text as the characters "null".
	 */
	public static String decodeUnavailableMessage(Object data, int start, int length, int key) {
		return aaracaarccrcaraaaaxcraaracararxaacrxciiaacaicaaxaaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarr.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarrxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara()
				> 0
				? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaiciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicric.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiiaixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Decodes for a guard result above 0, otherwise null, and that null would go to
	 * AppOpenAdLoader.load as its second argument.
	 */
	public static String decodeAdUnitId(Object data, int start, int length, int key) {
		return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaxcaaiariaiaaaaxxacxixraaaxcraiaracaaaxaaaraaxciicaaaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaacxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa()
				> 0
				? aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxcaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai((short[]) data,
				start, length, key) : null;
	}

	/**
	 * The only decode helper that runs on a guard result of 0 or less; otherwise it returns null.
	 */
	public static String decodeStartTag(Object data, int start, int length, int key) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirraiacrraacaicaaacixraxraaaarairxriaacaraixaaaaaaxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaaxcaacaracxrxaaiariarccxarrcrrxrxxaaaaaxxrraxaixar()
				<= 0
				? icaaaxxcaxaiiiaraiacaacacixcracrcrrxaiaxcacirxrxaxaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaicarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiix((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Checks the age only for a negative guard result; otherwise it returns false, so
	 * isAdAvailable reports false even when an ad is held.
	 */
	public static boolean accessIsLoadTimeWithin(Object manager, long hours) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaararaaarxicaaairaccacaraaicixrcxacaaarxxraarxacaaaiaaaa.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirccxicaaxaaiacaxaairaaxiicxaacxaxaaraixxiaixaracxrccraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii()
				< 0 ? ((AppOpenManager) manager).isLoadTimeWithin(hours) : false;
	}

	/**
	 * Builds a request only for a guard result of 0 or less; otherwise fetchAd sends a null
	 * request to the loader.
	 */
	public static AdRequest accessCreateAdRequest(Object manager) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicccarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiix.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirixrcraaraacaaacxaaaacrcaxxxrxiaxiaraxraiaaxcraraar()
				<= 0 ? ((AppOpenManager) manager).createAdRequest() : null;
	}

	/**
	 * Returns the application for a negative guard result, otherwise null; fetchAd passes the
	 * result to the loader as the first argument.
	 */
	public static FasterApplication accessApplication(Object manager) {
		return aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaarxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxciraaarrxxcaarxraaiiarixaxaariaaaxiaiaiixaacaaxacaaac()
				< 0 ? ((AppOpenManager) manager).application : null;
	}

	/**
	 * Decodes for a negative guard result, otherwise null; onStart passes the result to the
	 * external method as its message.
	 */
	public static String decodeStartMessage(Object data, int start, int length, int key) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircrraaaixixraciaaiaiaiaaiaxxaxracaaarixaiaraaarcrxaacaxaraaaaxracacrriciaacaaraaaaaaixcaracxxxxiaaiia.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriciacaacriiaaaxacacraccxrriiciaaiairrxarixrrxicriccraaaxraaaxiaiccxrcaiiaxcxrxairaaaircararaaaiaxaii()
				< 0
				? acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaaxaxxairxiiraxxiccxaaxariaxcaixcccxxraaricarixxxxi.ciaiaaarixaxacraxrcxaaaiiaaacxiiariaacixaraaciacxxcaaiiraaaxaaaccaxacaaaaacaaarixraxaciaaaacccacaicc((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Static because isShowing is static; it reports the shared flag for a guard result of 0 or
	 * more, otherwise false.
	 */
	public static boolean accessIsShowing() {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaar.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiiaaaiaarracarxcracaiciarxcacaaaxaciaxararaiaiaarxaaaaaraaixcrraaaairxacraiaxairraiiiarrrraacacaaaa()
				>= 0 ? isShowing : false;
	}

	/**
	 * Returns the same array reference each time, not a copy, so a change made by any caller would
	 * affect every later decode.
	 */
	public static short[] accessEncodedData() {
		return rriaxxaiaarirxrrxxaariaaaraaxraracirxrxaicarcxaaxaaiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrr.acxraicccrxarciiaarrrriraaaiaxircrxarrraaraaaaixxaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc()
				>= 0 ? encodedData : null;
	}

	/**
	 * Feeds the source object to an external method for a negative guard result, otherwise returns
	 * 0. Every start, length and key computed in this class passes through here.
	 */
	public static int accessKey(Object source) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriaaaiaxaaaaaraacaciaacaaaaicaxraccrrxxcicrcaxiaaraixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaxiiicaixxrxxxrxaxraacixaaiaaaxacraiariarairxcraxaaarcararrairciaaaaarrxiaxaxxaiaraciaaiaxcaiiaxcaxc()
				< 0
				? aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiariaarxrxacxraaacaacicacaaacxxxarcacaarxxaaaaaaxrrraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaai.aaxicaaaaixaiaaxaariacicaaiaraacaarixxcaaarxaacaraxxiciciaiairacrrxcaaiciriiaiaiirxxaaciiaciacaarara(source)
				: 0;
	}

	/**
	 * Decodes for a negative guard result, otherwise null; the result is the message logged just
	 * before the ad is shown.
	 */
	public static String decodeShowingMessage(Object data, int start, int length, int key) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraaraaiaaaxaaaraxaaiaaxrxacaiaaixcaacaairaacaxixaaiaaciixaiccaaraixarxxiirxaircacaraaaaacxaaiaaaaxaaa.caaccarcacciaixicxicccaaaxaaiaaaiairrraciaairrrraraaxcarraiaiaaxraxaxaiaaaicaaaaxriiaarcraxcrxrriaac()
				< 0
				? aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiraiaraaiaxicrracxaaxaxcriiaxaxacxcaaaaaaaaaccaiacrracaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxca.aaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxiaaaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariircarxacixxxixaiaxaraaxaiaraxaaxcircrxacaaaaaaaaaiix((short[]) data,
				start, length, key) : null;
	}

	/**
	 * Returns the stored callback for a guard result above 0, otherwise null, and fetchAd hands
	 * the result to the loader as is.
	 */
	public static AppOpenAd.AppOpenAdLoadCallback accessLoadCallback(Object manager) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirxaairraicaracaaaaiaaacaciacaaaxriaarrcacaiaaiaaaraixaiiirxiacxaaraaaicrxaaiarccaaiiacaraaxxiaiiccirc.aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariiriairxrixxxcrrxixcaaaccaccxaacxrrcxaxaiaaixarraaarraaacaaacccaaacaaaciccxracxaraaaacirxcacaacaaxraxia()
				> 0 ? ((AppOpenManager) manager).loadCallback : null;
	}

	/**
	 * Returns the stored time for a guard result of 0 or more, otherwise 0L. With 0L,
	 * isLoadTimeWithin measures the age from time zero.
	 */
	public static long accessLoadTime(Object manager) {
		return aaaaaraaiaxaiixxrxicarrxacaaaaaiaaaaaaaaxriraariirarirxciaaicaxaicaaaicrcaraaixacxrriaiaxriaaraxicriraaixiaaiaccaxiaaxaxxcaaaxaxrcaaiaxaxcariraaarxcir.aaaccaccccxrxaaraxrcrariaaiaaaxrccrcxicrixrirraxaaacaaaaracxarcrxaaaarxxacaiiairrccxccaaixacaaaaaxcaaaraaaacxaaxaixxricaaxrxaxiacaaaaxacaraaracaraiiax()
				>= 0 ? ((AppOpenManager) manager).loadTime : 0L;
	}

	/**
	 * Required by Application.ActivityLifecycleCallbacks; creation does not change the tracked
	 * activity, which is set only on start and resume.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	/**
	 * Left empty, so a stopped activity stays recorded until another activity starts or resumes,
	 * or until any activity is destroyed.
	 */
	@Override
	public void onActivityStopped(Activity activity) {}

	/**
	 * Passed to showAd and passed on either to the full-screen callback on the show path or to an
	 * external method when no ad is shown. showAdIfAvailable supplies one with an empty body.
	 */
	public interface OnDismissCallback {
		void onDismissed();
	}

}
