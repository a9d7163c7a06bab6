/*
 * Names the app's theme and style resources as fixed int IDs that code passes to Android calls
 * taking a style or theme ID. Like the other resource classes it holds no state and cannot be
 * instantiated.
 */
package com.alvolor.android.menu;

public final class R$style {
  public static final int ActivityDialog = 2131820544;
  
  public static final int AppTheme = 2131820554;
  
  public static final int BottomInAndOutStyle = 2131820829;
  
  public static final int CustomDialog = 2131820835;
  
  public static final int CustomSubStyle = 2131820836;
  
  public static final int FullScreenDialogStyle = 2131820839;
  
  public static final int LanguageDialogStyle = 2131820848;
  
  public static final int LanguageDialogStyleWrapper = 2131820849;
  
  public static final int LoadingDialogStyle = 2131820850;
  
  public static final int MainActivityTheme = 2131820853;
  
  public static final int MainTheme = 2131820854;
  
  public static final int SimBottomCorner = 2131820943;
  
  public static final int TSDialog = 2131820951;
  
  public static final int TapPopupAnimation = 2131820952;
  
  public static final int Theme_AppCompat_Translucent = 2131821088;
  
  public static final int Theme_FullScreen = 2131821096;
  
  public static final int Theme_SplashActivity = 2131821170;
  
  /**
   * Lowercase names follow all capitalised ones because the order is by character code, where
   * uppercase letters come first; the values keep rising across that switch (2131821170 to
   * 2131821627).
   */
  public static final int bottomCorner = 2131821627;
  
  public static final int circleImgStyle = 2131821628;
  
  public static final int common_dialog_anim = 2131821629;
  
  public static final int dialogStyle = 2131821630;
  
  public static final int imgStyle10 = 2131821631;
  
  public static final int show_bottom_in_out = 2131821637;
  
  private R$style() {}
}
