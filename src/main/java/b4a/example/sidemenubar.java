/*
 * Builds a sliding side menu: a coloured panel that holds a logo and a two-line list, and sits
 * just off the left or right screen edge. One of two translate animations slides it in or out.
 * Initialize must run first to set up the views, the animations and the stored options; Make then
 * adds the panel to an activity, and Add_Item adds rows. Show and Hide start the animation for the
 * menu's side; the matching animation-end handler then sets the panel's final left edge and calls
 * the caller module's EventName_Opened or EventName_Closed sub if it exists. Tapping a row hides
 * the menu and passes that row's value to EventName_Click.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sidemenubar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; only the first instance to initialize loads it
     * from the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call; later calls go straight to resetting
        // the globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.sidemenubar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, so initializing an instance again replaces its views and animations
        // with fresh, uninitialized ones.
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _plogo = null;
public boolean _pisleft = false;
public int _pbackcolor = 0;
public float _pwidth = 0f;
public anywheresoftware.b4a.objects.AnimationWrapper _l2r = null;
public anywheresoftware.b4a.objects.AnimationWrapper _r2l = null;
/**
 * Target state of the current or last animation; the end handlers read it to choose the open or
 * closed resting position.
 */
public boolean _isopen = false;
public Object _pmodule = null;
public String _peventname = "";
public String _subname = "";
/**
 * True from the moment Show or Hide is called until an animation ends; while it is true, Show and
 * Hide start nothing.
 */
public boolean _aremoving = false;
public b4a.example.scond _scond = null;
public String  _add_item(String _name,String _description,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,Object _id) throws Exception{
 // An icon that was never initialized adds the row with a null bitmap instead of failing; the name
 // always gets three leading spaces.
 if (_icon.IsInitialized()){
_menulv.AddTwoLinesAndBitmap2("   "+_name,_description,_icon.getObject(),_id);}
else {
_menulv.AddTwoLinesAndBitmap2("   "+_name,_description,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_id);};
 return "";
}
public String  _class_globals() throws Exception{
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_menulv = new anywheresoftware.b4a.objects.ListViewWrapper();
_plogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pisleft = __c.False;
_pbackcolor = 0;
_pwidth = 0f;
_l2r = new anywheresoftware.b4a.objects.AnimationWrapper();
_r2l = new anywheresoftware.b4a.objects.AnimationWrapper();
_isopen = __c.False;
_pmodule = new Object();
_peventname = "";
_subname = "";
_aremoving = __c.False;
return "";
}
/**
 * A translate animation moves only the drawing, so when the rightward slide ends, the panel's real
 * left edge is set to match and the caller's Opened or Closed sub is raised. A rightward slide is
 * a left menu opening, which rests at 0, or a right menu closing.
 */
public String  _el2r_animationend() throws Exception{
_aremoving = __c.False;
if (_isopen) { 
_menupanel.setLeft(0);
_subname = _peventname+"_Opened";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);};
 }else {
// A right-side menu closes by sliding right, so it ends parked just off the screen's right edge,
// where Make placed it.
_menupanel.setLeft(__c.PerXToCurrent(100,ba));
_subname = _peventname+"_Closed";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);};
 };
return "";
}
/**
 * Mirror of the rightward handler: a leftward slide is a right menu opening, which rests at 100%x
 * minus the width, or a left menu closing.
 */
public String  _er2l_animationend() throws Exception{
_aremoving = __c.False;
if (_isopen) { 
_menupanel.setLeft((int) ((__c.PerXToCurrent(100,ba)-_pwidth)));
_subname = _peventname+"_Opened";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);};
 }else {
// A left-side menu closes by sliding left, so it ends parked one width off the left edge, where
// Make placed it.
_menupanel.setLeft((int) (_pwidth*-1));
_subname = _peventname+"_Closed";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew(ba,_pmodule,_subname);};
 };
return "";
}
public String  _hide() throws Exception{
// Ignored while an animation runs; a left menu hides by sliding left and a right menu by sliding
// right.
if (_aremoving==__c.False) { 
if (_pisleft) { 
_r2l.Start(_menupanel.getObject());
 }else {
_l2r.Start(_menupanel.getObject());
 };
_isopen = __c.False;
 };
// Set even when the call was ignored; only an animation-end handler clears it.
_aremoving = __c.True;
return "";
}
public double  _howmuchiswidth(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,double _maxheight) throws Exception{
double _w = 0;
// Returns width/height times maxheight, the width that keeps the bitmap's aspect ratio at that
// height; a zero-height bitmap gives infinity or NaN.
_w = _icon.getWidth()/(double)_icon.getHeight()*_maxheight;
return _w;
}
public double  _howmuchisheight(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,double _maxwidth) throws Exception{
double _h = 0;
// Returns height/width times maxwidth, the height that keeps the bitmap's aspect ratio at that
// width; a zero-width bitmap gives infinity or NaN.
_h = _icon.getHeight()/(double)_icon.getWidth()*_maxwidth;
return _h;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _module,float _width,boolean _isleft,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mainfont,int _backcolor,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _logo,float _animationduration,int _textcolor) throws Exception{
innerInitialize(_ba);
_menupanel.Initialize(ba,"menuPanel");
_menulv.Initialize(ba,"menulv");
_menulv.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER);
_menulv.getTwoLinesAndBitmap().SecondLabel.setGravity(__c.Gravity.CENTER);
_menulv.getTwoLinesAndBitmap().Label.setTypeface(_mainfont.getObject());
_menulv.getTwoLinesAndBitmap().SecondLabel.setTypeface(_mainfont.getObject());
_menulv.getTwoLinesAndBitmap().Label.setTextColor(_textcolor);
_menulv.getTwoLinesAndBitmap().SecondLabel.setTextColor(_textcolor);
_menulv.setScrollingBackgroundColor(__c.Colors.Transparent);
_pmodule = _module;
_pwidth = _width;
_pisleft = _isleft;
_pbackcolor = _backcolor;
_plogo.Initialize(ba,"plogo");
_plogo.setBitmap(_logo.getObject());
// Both animations move the panel by exactly the menu width from where it stands; their event names
// tie each one to its animation-end handler below.
_l2r.InitializeTranslate(ba,"eL2R",0,0,_pwidth,0);
_r2l.InitializeTranslate(ba,"eR2L",0,0,_pwidth*-1,0);
 // duration is given in seconds
_l2r.setDuration((long) (1000*_animationduration));
_r2l.setDuration((long) (1000*_animationduration));
_peventname = _eventname;
return "";
}
public String  _make(anywheresoftware.b4a.objects.ActivityWrapper _activity_) throws Exception{
_menupanel.setColor(_pbackcolor);
 // the panel starts hidden just outside the screen edge
if (_pisleft) { 
_activity_.AddView(_menupanel.getObject(),(int) (_pwidth*-1),0,(int) (_pwidth),__c.PerYToCurrent(100,ba));
 };
if (_pisleft==__c.False) { 
_activity_.AddView(_menupanel.getObject(),__c.PerXToCurrent(100,ba),0,(int) (_pwidth),__c.PerYToCurrent(100,ba));
 };
_plogo.setGravity(__c.Gravity.FILL);
// The logo is 24%y tall, as wide as its aspect ratio gives at that height, and centred across the
// panel. With a 300-pixel panel, a height of 240 and a 100x200 logo, the width is 120 and the left
// edge is (300-120)/2 = 90. A logo wider than the panel gets a negative left edge.
_menupanel.AddView(_plogo.getObject(),(int) (((_pwidth)-_howmuchiswidth(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _plogo.getBitmap()),__c.PerYToCurrent(24,ba)))/2),0,(int) (_howmuchiswidth(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _plogo.getBitmap()),__c.PerYToCurrent(24,ba))),__c.PerYToCurrent(24,ba));
// The list sits below the logo, inset 5 pixels on each side, and fills the lower 75%y.
_menupanel.AddView(_menulv.getObject(),5,__c.PerYToCurrent(25,ba),(int) (_pwidth-10),__c.PerYToCurrent(75,ba));
return "";
}
public String  _menulv_itemclick(int _position,Object _value) throws Exception{
// Hide runs first, so the menu is already closing when the caller's Click sub receives the row's
// value.
_hide();
_subname = _peventname+"_Click";
if (__c.SubExists(ba,_pmodule,_subname)) { 
__c.CallSubNew2(ba,_pmodule,_subname,_value);};
return "";
}
public String  _show() throws Exception{
// Ignored while an animation runs; a left menu opens by sliding right and a right menu by sliding
// left.
if (_aremoving==__c.False) { 
if (_pisleft) { 
_l2r.Start(_menupanel.getObject());
 }else {
_r2l.Start(_menupanel.getObject());
 };
_isopen = __c.True;
 };
_aremoving = __c.True;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but handles no sub names, so it always answers SubNotFound.
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
