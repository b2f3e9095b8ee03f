/*
 * Shows a full-screen panel of on-screen controls and keeps its settings in static fields, so they
 * outlive each activity instance, while the views live on the instance reached through
 * mostCurrent. A power toggle sets _powcheck to 100 or 0, and each other control acts only when it
 * is 100: a setpoint clamped to 18..45, a speed of 0..10 with one indicator image shown, water and
 * fan toggles, and a shutdown timer. The timer is set through a time dialog that turns the chosen
 * clock time into an absolute _alarm timestamp, and the time left is shown in toasts. Start-up
 * runs in a fixed order: onCreate builds the layout, WaitForLayout polls until it is measured, and
 * afterFirstLayout builds the activity BA. It then runs the process globals once, the activity
 * globals on each create, and raises activity_create and activity_resume, which BA dispatches by
 * name to the static _activity_* methods.
 */
package beldevik.cooler.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;
import b4a.example.scond;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Events reach the static _xxx methods by name through processBA.raiseEvent, so a handler must
 * keep its lowercase name (for example _pwon_click) to stay wired to its view. B4AActivity lets
 * the runtime hand menu items to addMenuItem.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the activity is
	 * paused. Every static handler reads its views through it, so a handler that runs while it is
	 * null would fail.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, and reset in each onCreate, so that
	 * afterFirstLayout runs once per instance however many polls are posted.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. In onCreate it
	 * chooses between building processBA and finishing an older instance.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its body at most once per process. It is set before the
     * work starts, so a failing module is not tried again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built once with the application context so that it outlives
	 * each activity. Every handler and hook in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher that is only created in afterFirstLayout. It is null before that,
	 * and onResume and onPause test for this.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * These constants are matched by the FEATURE_NO_TITLE and FLAG_FULLSCREEN calls in onCreate.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so that the next onCreate can finish it.
     * Being weak, it does not keep that activity alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Both flags are looked up lazily on the first key event and then cached. Null means not yet
     * checked, which is why Boolean is used rather than boolean.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Given a 300 ms interval and the event prefix "Timer1" in _process_globals, on processBA
     * because it is process-wide.
     */
    public static Timer _timer1 = null;
public static Phone.PhoneVibrate  _vibrate = null;
/**
 * Hours and minutes left on the shutdown timer, parsed from the formatted toast text in _setalarm.
 * Choosing Timer OFF sets both to 5.
 */
public static long _hh = 0L;
public static long _mm = 0L;
public static boolean _up1 = false;
public static boolean _up2 = false;
public static boolean _dw3 = false;
public static boolean _dw4 = false;
public static int _uppush = 0;
public static int _dwnpush = 0;
/**
 * Setpoint shown in label1. It starts at 25, stays in 18..45 through the inc/dec handlers, and is
 * a process global, so its value survives recreation of the activity.
 */
public static int _temp = 0;
/**
 * Vibration length passed on each press; Phone.PhoneVibrate takes milliseconds, and 50 is set in
 * _process_globals.
 */
public static int _vibtime = 0;
/**
 * Two-state toggles that hold 1 for off and 2 for on, for power, water, fan and timer. _timi == 2
 * means the shutdown timer is armed and _alarm holds its end time.
 */
public static int _pwi = 0;
public static int _wati = 0;
public static int _fani = 0;
public static int _timi = 0;
/**
 * Current speed step, kept in 0..10. It doubles as the index of the one pbN image that is visible.
 */
public static int _speed = 0;
/**
 * Button chosen in the time dialog, compared against DialogResponse POSITIVE, NEGATIVE and CANCEL
 * in _setalarm.
 */
public static int _t = 0;
/**
 * 100 while power is on and 0 while it is off. Every control except the power views tests it for
 * exactly 100.
 */
public static int _powcheck = 0;
public static int _oki = 0;
/**
 * _today is midnight of the current day in epoch milliseconds. _alarm is the absolute time at
 * which the timer ends, measured in the same units.
 */
public static long _today = 0L;
public static long _alarmtime = 0L;
public static long _alarm = 0L;
public Common __c = null;
public scond _scond = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
/**
 * Time dialog used by _setalarm. Before each show it is preset to the current hour and the current
 * minute plus one.
 */
public InputDialog.TimeDialog _td = null;
/**
 * These wrappers start empty in _globals. LoadLayout("main") in _activity_create then binds them
 * to the layout views whose names match.
 */
public PanelWrapper _panel1 = null;
public LabelWrapper _label1 = null;
public AdViewWrapper _adview1 = null;
public ButtonWrapper _wateron = null;
public ButtonWrapper _pwon = null;
public ButtonWrapper _up = null;
public ButtonWrapper _dwn = null;
public ButtonWrapper _fan = null;
/**
 * Speed indicators pb0..pb10. The speed code makes exactly one of them visible, the one whose
 * number equals _speed.
 */
public ImageViewWrapper _pb0 = null;
public ImageViewWrapper _pb1 = null;
public ImageViewWrapper _pb2 = null;
public ImageViewWrapper _pb3 = null;
public ImageViewWrapper _pb4 = null;
public ImageViewWrapper _pb5 = null;
public ImageViewWrapper _pb6 = null;
public ImageViewWrapper _pb7 = null;
public ImageViewWrapper _pb8 = null;
public ImageViewWrapper _pb9 = null;
public ImageViewWrapper _pb10 = null;
/**
 * Each on/off control is a button and image pair, and only one of the pair is visible at a time.
 * The button shows the off state and the image shows the on state; for water that pair is wateron
 * and waterimag.
 */
public ImageViewWrapper _fanimag = null;
public ImageViewWrapper _waterimag = null;
public ImageViewWrapper _pwonimag = null;
/**
 * For the timer the pair is reversed: timimage is shown while the timer is disarmed, and timr is
 * shown while _timi is 2.
 */
public ButtonWrapper _timr = null;
public ImageViewWrapper _timimage = null;
public ImageViewWrapper _okimag = null;
public ButtonWrapper _ok = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _okon = null;
public ImageViewWrapper _upon = null;
public ImageViewWrapper _dwnon = null;
public ImageViewWrapper _incon = null;
public ImageViewWrapper _decon = null;
public ButtonWrapper _dec = null;
public ButtonWrapper _inc = null;

    /**
     * Runs before the layout has a size, so the work that needs measured views is left to
     * WaitForLayout and afterFirstLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first create in the process, processBA is built with the application context so
        // that it does not hold this activity. Hook subs are loaded, and the display density is
        // given to BALayout for dip scaling.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "beldevik.cooler.com", "beldevik.cooler.com.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            // On later creates, an older instance that paused without finishing is finished, so
            // that only one instance of this activity stays alive.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, because Android rejects window features
        // once content has been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the shared link to the old activity's BA, so nothing reaches a stale activity
        // until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Starts the wait for the first layout. WaitForLayout is also passed to the starter
        // helper, and it is posted here after 5 ms only when that call returns true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Called only from WaitForLayout. It leaves at once if another instance became mostCurrent
     * while this one was waiting.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "beldevik.cooler.com", "beldevik.cooler.com.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the ids given to new views at zero for this activity's layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run only, and CREATE on every run with the
        // objects the shell needs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "beldevik.cooler.com.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order is needed: process globals create _vibrate and the timer, and globals create
        // _td and the view wrappers, all before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to activity_create and only then cleared, so the handler sees true
        // exactly once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may let another instance become current; if so, no resume is raised for
        // this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by a reflection call, so that items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Builds the whole screen in its off state, whatever the stored toggles say. It loads the layout,
 * puts a 320x50 dip ad view at the top left, presets the dialog and a default alarm, and sets the
 * visibility of every control.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// DipToCurrent turns dips into pixels for this screen. At a density of 2.0, 320x50 dip becomes
// 640x100 px.
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.LoadAd();
// The power is always off after create, whatever the process state says, and the timer is shown as
// disarmed. The toggles and the speed start again as off, as the views below show them.
_powcheck = 0;
_timi = 1;
_pwi = 1;
_wati = 1;
_fani = 1;
_speed = 0;
// The dialog starts one minute ahead of now, so a quick Timer ON press gives a short countdown.
mostCurrent._td.setHour(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._td.setMinute(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+1);
_today = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// All factors are ints, and the largest product, 23*60*60*1000 = 82,800,000, fits in an int before
// it is added to the long. For 14:38 the sum is _today + 50,400,000 + 2,280,000 = _today +
// 52,680,000 ms.
_alarm = _today+mostCurrent._td.getHour()*60*60*1000+mostCurrent._td.getMinute()*60*1000;
// a time already past today means tomorrow
if ((_alarm<anywheresoftware.b4a.keywords.Common.DateTime.getNow())) { 
// DateTime.Add(ticks, years, months, days) moves the alarm by one calendar day.
_alarm = anywheresoftware.b4a.keywords.Common.DateTime.Add(_alarm,0,0,1);
 };
// Logs the computed alarm date and time.
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Date(_alarm)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_alarm));
// _temp is a process global, so the setpoint shown here is the last one chosen, not always 25.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_temp));
// Only the speed-0 indicator is shown at start.
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pwon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.True);
// ok and okimag are initialized again with an empty event name and then set visible or hidden.
mostCurrent._ok.Initialize(mostCurrent.activityBA,"");
mostCurrent._okimag.Initialize(mostCurrent.activityBA,"");
mostCurrent._ok.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._okimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Pause and resume have nothing to save, because all the state is in static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The three Ad handlers get their prefix from the "Ad" event name given to adview1.Initialize, and
 * each one only logs.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Lowers the setpoint by one while the power is on. The vibration happens on every press, even
 * with the power off.
 */
public static String  _dec_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_temp = _temp-1;
// Lower bound of 18. At 19 the value becomes 18 and is shown. At 18 it goes to 17, fails this test
// and is reset to 18, so the label is left unchanged.
if ((_temp>=18)) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(_temp));
 }else {
_temp = 18;
 };
 };
return "";
}
/**
 * Same steps as _dec_click, so that either view lowers the setpoint in the same way.
 */
public static String  _decon_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_temp = _temp-1;
if ((_temp>=18)) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(_temp));
 }else {
_temp = 18;
 };
 };
return "";
}
/**
 * Both the dwn button and the dwnon image call the shared _dwncount, so their logic stays in one
 * place.
 */
public static String  _dwn_click() throws Exception{
_dwncount();
return "";
}
/**
 * Lowers the speed by one while the power is on and redraws the indicators. It vibrates on every
 * press.
 */
public static String  _dwncount() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_speed = _speed-1;
// Floor of 0. At speed 0 the value becomes -1, is reset to 0 here, and pb0 stays the visible
// indicator.
if (_speed<=0) { 
_speed = 0;
 };
// only the indicator for the current speed is shown
switch (BA.switchObjectToInt(_speed,0,1,2,3,4,5,6,7,8,9,10)) {
case 0: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 5: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 6: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 7: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 8: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 9: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 10: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
return "";
}
public static String  _dwnon_click() throws Exception{
_dwncount();
return "";
}
/**
 * Swaps the fan pair while the power is on. At _fani 1, fanimag is shown, fan is hidden and _fani
 * becomes 2; the next press reverses this.
 */
public static String  _fan_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
if (_fani==1) { 
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fani = 2;
 }else if(_fani==2) { 
_fani = 1;
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Same steps as _fan_click, so that both views of the pair toggle the same state.
 */
public static String  _fanimag_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
if (_fani==1) { 
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.False);
_fani = 2;
 }else if(_fani==2) { 
_fani = 1;
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Runs on every activity create, through initializeGlobals. It makes fresh wrappers because views
 * belong to the new activity instance. Its _alarm value is replaced by _activity_create before it
 * is read.
 */
public static String  _globals() throws Exception{
mostCurrent._td = new InputDialog.TimeDialog();
_today = 0L;
_alarmtime = 0L;
_alarm = 5L;
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._wateron = new ButtonWrapper();
mostCurrent._pwon = new ButtonWrapper();
mostCurrent._up = new ButtonWrapper();
mostCurrent._dwn = new ButtonWrapper();
mostCurrent._fan = new ButtonWrapper();
mostCurrent._pb0 = new ImageViewWrapper();
mostCurrent._pb1 = new ImageViewWrapper();
mostCurrent._pb2 = new ImageViewWrapper();
mostCurrent._pb3 = new ImageViewWrapper();
mostCurrent._pb4 = new ImageViewWrapper();
mostCurrent._pb5 = new ImageViewWrapper();
mostCurrent._pb6 = new ImageViewWrapper();
mostCurrent._pb7 = new ImageViewWrapper();
mostCurrent._pb8 = new ImageViewWrapper();
mostCurrent._pb9 = new ImageViewWrapper();
mostCurrent._pb10 = new ImageViewWrapper();
mostCurrent._fanimag = new ImageViewWrapper();
mostCurrent._waterimag = new ImageViewWrapper();
mostCurrent._pwonimag = new ImageViewWrapper();
mostCurrent._timr = new ButtonWrapper();
mostCurrent._timimage = new ImageViewWrapper();
mostCurrent._okimag = new ImageViewWrapper();
mostCurrent._ok = new ButtonWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._okon = new ImageViewWrapper();
mostCurrent._upon = new ImageViewWrapper();
mostCurrent._dwnon = new ImageViewWrapper();
mostCurrent._incon = new ImageViewWrapper();
mostCurrent._decon = new ImageViewWrapper();
mostCurrent._dec = new ButtonWrapper();
mostCurrent._inc = new ButtonWrapper();
return "";
}
/**
 * Raises the setpoint by one while the power is on. It vibrates on every press.
 */
public static String  _inc_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_temp = _temp+1;
// Upper bound of 45. At 45 the value becomes 46, fails this test and is reset to 45, so the label
// keeps showing 45.
if ((_temp<=45)) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(_temp));
 }else {
_temp = 45;
 };
 };
return "";
}
/**
 * Same steps as _inc_click, so that both views raise the setpoint in the same way.
 */
public static String  _incon_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_temp = _temp+1;
if ((_temp<=45)) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(_temp));
 }else {
_temp = 45;
 };
 };
return "";
}
/**
 * Shows a fixed short toast, and only while the power is on; the vibration happens on every press.
 */
public static String  _ok_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same steps as _ok_click.
 */
public static String  _okon_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Tapping the panel requests a new ad. When the power is on and the timer is armed, it also toasts
 * the time left.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._adview1.LoadAd();
if ((_powcheck==100) && (_timi==2)) { 
// Whole hours left: 5,400,000 ms / 3,600,000 = 1.5, which floors to 1. The minutes are taken from
// what remains: (5,400,000 - 3,600,000) / 60,000 = 30. NumberFormat(x, 2, 0) pads to two digits,
// giving "01:30".
String _hours = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)3600000));
String _minutes = BA.NumberToString(((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())-Double.parseDouble(_hours)*3600000)/60000);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u062a\u0627 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 : "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hours),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutes),2,0)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _pb9_click() throws Exception{
return "";
}
/**
 * Runs once per process, from initializeProcessGlobals, before the first create. It sets the
 * defaults that the handlers rely on, such as _temp 25, _vibtime 50 and power off.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_vibrate = new Phone.PhoneVibrate();
_hh = 0L;
_mm = 5L;
_up1 = false;
_up2 = false;
_dw3 = false;
_dw4 = false;
_uppush = 22;
_dwnpush = 22;
_temp = 25;
_vibtime = 50;
_timer1.Initialize(processBA,"Timer1",300);
_pwi = 1;
_wati = 1;
_fani = 1;
_timi = 1;
_speed = 0;
_t = 0;
// main switch marker
_powcheck = 0;
_oki = 1;
return "";
}
/**
 * Toggles power on every press, whatever the other state is, and requests a new ad. Turning it on
 * shows pwonimag and sets _powcheck to 100; turning it off runs the reset below.
 */
public static String  _pwon_click() throws Exception{
mostCurrent._adview1.LoadAd();
_vibrate.Vibrate(processBA,_vibtime);
if (_pwi==1) { 
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
_powcheck = 100;
_pwi = 2;
 }else if(_pwi==2) { 
_pwi = 1;
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
_powcheck = 0;
 };
// power off
if (_powcheck==0) { 
// With the power off, every on/off pair shows its off view again: the power, water, timer and fan
// pairs.
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pwon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Same steps as _pwon_click, so that both views of the power pair toggle it.
 */
public static String  _pwonimag_click() throws Exception{
mostCurrent._adview1.LoadAd();
_vibrate.Vibrate(processBA,_vibtime);
if (_pwi==1) { 
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
_powcheck = 100;
_pwi = 2;
 }else if(_pwi==2) { 
_pwi = 1;
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
_powcheck = 0;
 };
// power off
if (_powcheck==0) { 
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pwon.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pwonimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fanimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fan.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the time dialog preset to one minute from now and acts on the chosen button. Timer ON arms
 * the timer at the chosen time, Timer OFF disarms it, and Cancel only reports the time left if the
 * timer is already armed.
 */
public static String  _setalarm() throws Exception{
mostCurrent._td.setHour(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
mostCurrent._td.setMinute(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+1);
// The three button labels map to DialogResponse POSITIVE, CANCEL and NEGATIVE, which are tested
// below. The call blocks until a button is pressed and returns which one.
_t = mostCurrent._td.Show("\u0627\u0646\u062a\u062e\u0627\u0628 \u0632\u0645\u0627\u0646 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646","","Timer ON","Cancel","Timer OFF",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_t==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_timi = 2;
mostCurrent._timimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.True);
_today = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The alarm is built from the chosen clock time. If 06:15 is chosen at 22:00, the result is
// earlier than now, so the check below moves it to 06:15 tomorrow.
_alarm = _today+mostCurrent._td.getHour()*60*60*1000+mostCurrent._td.getMinute()*60*1000;
// a time already past today means tomorrow
if ((_alarm<anywheresoftware.b4a.keywords.Common.DateTime.getNow())) { 
_alarm = anywheresoftware.b4a.keywords.Common.DateTime.Add(_alarm,0,0,1);
 };
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.DateTime.Date(_alarm)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_alarm));
// If the alarm is 8 h 15 min away, the gap is 29,700,000 ms, so hours = floor(8.25) = 8 and
// minutes = (29,700,000 - 28,800,000) / 60,000 = 15.
String _hours = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)3600000));
String _minutes = BA.NumberToString(((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())-Double.parseDouble(_hours)*3600000)/60000);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u062a\u0627 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 : "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hours),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutes),2,0)),anywheresoftware.b4a.keywords.Common.True);
// The toast text, such as "08", is parsed back, so _hh and _mm hold the same numbers the user saw,
// here 8 and 15.
_hh = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hours),2,0)));
_mm = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutes),2,0)));
// When the time left shows as 00:00, a second fixed toast follows the countdown toast.
if (_hh==0 && _mm==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0648\u0644\u0631 \u062e\u0627\u0645\u0648\u0634 \u0645\u06cc\u0634\u0648\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
// _settimelabel returns at once.
_settimelabel();
 };
// Timer OFF disarms the timer: the views swap back to timimage, and _hh and _mm become 5.
if (_t==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_timi = 1;
mostCurrent._timimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_hh = 5;
_mm = 5;
mostCurrent._timr.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Cancel does not touch _alarm, which only Timer ON rewrites. So an armed timer still reports the
// time left toward its earlier end time, even though the dialog's hour and minute were changed on
// opening.
if ((_t==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) && (_timi==2)) { 
String _hours = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)3600000));
String _minutes = BA.NumberToString(((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())-Double.parseDouble(_hours)*3600000)/60000);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u062a\u0627 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 : "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hours),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutes),2,0)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Does nothing and returns an empty string. It is called only after Timer ON in _setalarm.
 */
public static String  _settimelabel() throws Exception{
return "";
}
/**
 * Opens the dialog only while the power is on. The vibration comes after _setalarm returns, once
 * the dialog has closed.
 */
public static String  _timimage_click() throws Exception{
if (_powcheck==100) { 
_setalarm();
_vibrate.Vibrate(processBA,_vibtime);
 };
return "";
}
/**
 * While the power is on, it opens the dialog and then toasts the time left if the timer is still
 * armed. The vibration is outside the power check, so it happens on every press.
 */
public static String  _timr_click() throws Exception{
if (_powcheck==100) { 
_setalarm();
if ((_timi==2)) { 
String _hours = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)3600000));
String _minutes = BA.NumberToString(((_alarm-anywheresoftware.b4a.keywords.Common.DateTime.getNow())-Double.parseDouble(_hours)*3600000)/60000);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u062a\u0627 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 : "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_hours),2,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_minutes),2,0)),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_vibrate.Vibrate(processBA,_vibtime);
return "";
}
/**
 * Both the up button and the upon image call the shared _upcount.
 */
public static String  _up_click() throws Exception{
_upcount();
return "";
}
/**
 * Raises the speed by one while the power is on and shows only the matching indicator. It vibrates
 * on every press.
 */
public static String  _upcount() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
_speed = _speed+1;
// Cap of 10. At speed 10 the value becomes 11, is reset to 10, and pb10 stays visible.
if (_speed>=11) { 
_speed = 10;
 };
// only the indicator for the current speed is shown
switch (BA.switchObjectToInt(_speed,0,1,2,3,4,5,6,7,8,9,10)) {
case 0: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 5: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 6: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 7: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 8: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 9: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 10: {
mostCurrent._pb0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pb10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
return "";
}
/**
 * Same path as _up_click.
 */
public static String  _upon_click() throws Exception{
_upcount();
return "";
}
/**
 * Swaps the water pair while the power is on. At _wati 1, waterimag is shown, wateron is hidden
 * and _wati becomes 2; the next press reverses this.
 */
public static String  _waterimag_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
if (_wati==1) { 
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
_wati = 2;
 }else if(_wati==2) { 
_wati = 1;
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Same steps as _waterimag_click, so that both views of the pair toggle the same state.
 */
public static String  _wateron_click() throws Exception{
_vibrate.Vibrate(processBA,_vibtime);
if (_powcheck==100) { 
if (_wati==1) { 
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.True);
_wati = 2;
 }else if(_wati==2) { 
_wati = 1;
mostCurrent._wateron.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waterimag.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}

/**
 * Passes the permission result to the activity_permissionresult event. It is raised through
 * raiseEventFromDifferentThread rather than called directly.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // only the first permission of the request is reported
    Object[] o;
    // If the permission request returned no entries, an empty name and false are reported.
    if (permissions.length > 0)
        o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
    else
        o = new Object[] {"", false};
    // The argument array holds two items: the permission name and whether it was granted.
    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}

 /**
  * True when main or scond has a non-null mostCurrent. Because onPause clears main's mostCurrent,
  * a paused main does not count.
  */
 public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (scond.mostCurrent != null);
    return vis;}

/**
 * Posted by onResume so that activity_resume runs after the lifecycle callback returns. The weak
 * reference keeps the posted message from holding the activity.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // Skips the event if this activity paused, or was replaced, before the message ran.
        if (main.mostCurrent == null || main.mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
    }
}
/**
 * Collects the menu items that onCreateOptionsMenu turns into real items. The list is created on
 * first use.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

/**
 * Raises eventName_click with the item title as the sender. Returning true tells Android that the
 * click was handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Enables the action bar home button through reflection, but only when an
     * activity_actionbarhomeclick sub exists. Failures there are printed and ignored.
     */
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
				e.printStackTrace();
			}
        // A hook returning true takes over menu creation. With no items, false is returned and
        // Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The item asks to be shown in the action bar when there is room. It is
				        // done by reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul because subs are looked up by lowercase name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is sent to activity_actionbarhomeclick; any other item falls through to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook change the menu before each display, and always returns true so that the menu is
 * shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raised only when an activity_windowfocuschanged sub exists, with the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Returns the class of this activity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Raises activity_keypress for one key code, either at once or later when posted as a
	 * Runnable.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			boolean res;
			Boolean consumed = (Boolean)(processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode));
    		// A null result counts as consumed, like true. When the key is not consumed, Back
    		// finishes the activity itself and reports it handled.
    		if (consumed == null || consumed)
				res = true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				res = true;
            }
			else
				res = false;
			return res;
		}
		
	}
		/**
		 * Hooks get the first chance at the key. Without an activity_keypress sub, every key goes
		 * to the default handling.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
				return true;
            if (onKeySubExist == null)
            	onKeySubExist = processBA.subExists("activity_keypress");
			if (onKeySubExist) {
				// On API 18 and up, Back is posted for later and reported handled now, so the
				// system does not also act on it.
				if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
					//if keycode is BACK, only dispatch it when the key is up!
					HandleKeyDelayed hk = new HandleKeyDelayed();
					hk.keyCode = keyCode;
					BA.handler.post(hk);
					return true;
				}
				else {
					// Other keys are raised at once. A key that is not consumed falls through to
					// the default handling.
					HandleKeyDelayed hk = new HandleKeyDelayed();
					if (hk.runDirectly(keyCode))
						return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}
		/**
		 * Same pattern for key up: hooks first, then activity_keyup if it exists, where a null or
		 * true result counts as consumed.
		 */
		@Override 
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
				return true;
            if (onKeyUpSubExist == null)
            	onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
		
			return super.onKeyUp(keyCode, event);
		}
		/**
		 * setIntent makes getIntent return this newest intent rather than the one that started the
		 * activity.
		 */
		@Override
		public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
        }
        /**
         * Leaves early when the activity pauses before afterFirstLayout has made _activity, so
         * activity_pause is not raised for a half-built screen.
         */
        @Override 
        public void onPause() {
            super.onPause();
            if (_activity == null)
                return;
			Msgbox.dismiss(true);
            // isFinishing is passed as UserClosed, so it is true when the activity is closing
            // rather than only going to the background.
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            processBA.setActivityPaused(true);
            // Cleared after activity_pause has run, so the handler can still reach its views, and
            // so that later static handlers see no current activity.
            mostCurrent = null;
            // Only an instance that may come back is remembered; the next onCreate finishes it.
            if (!activityBA.activity.isFinishing())
	            previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }

        @Override
		public void onDestroy() {
            // Drops any remembered instance, so a later onCreate has nothing to finish.
            super.onDestroy();
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
        }
        @Override 
		public void onResume() {
            super.onResume();
            // Made current again before any resume work, so the posted ResumeMessage passes its
            // identity check.
            mostCurrent = this;
			Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
        }
         /**
          * Passes the result to processBA first and then to the hooks; only the request and result
          * codes reach the hooks.
          */
         @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
        /**
         * Raises the "globals" event, which runs _globals on every activity create.
         */
        private static void initializeGlobals() {
            processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}

/**
 * Runs the process globals of each module once, scond, dateutils and httputils2service first and
 * main last. A checked exception is wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
			try {
		        scond._process_globals();
		        dateutils._process_globals();
		        httputils2service._process_globals();
		        main._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
	}

    // polls until the layout has been measured, then finishes the activity setup
    static class WaitForLayout implements Runnable {
        /**
         * Polls every 5 ms until the layout has a width, then runs the setup only once for the
         * current instance. It stops early if the setup is done or no instance is current.
         */
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size before the views are loaded.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
