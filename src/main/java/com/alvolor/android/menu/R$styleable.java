/*
 * Describes which attributes each styled component reads from XML: every int[] lists the attribute
 * IDs of one component, and every int field is an index into the array whose name it starts with.
 * In the usual Android pattern, a component passes the array to obtainStyledAttributes and then
 * reads each value from the returned TypedArray at the matching index, so the two kinds of member
 * only make sense together. All members are static and final, and the private constructor prevents
 * instances.
 */
package com.alvolor.android.menu;

public final class R$styleable {
  /**
   * Index 0 of BubbleSeekBar, whose entry 16842766 is the only one outside the consecutive run
   * 2130903176 to 2130903209 held at indices 1 to 34.
   */
  public static final int BubbleSeekBar_android_enabled = 0;
  
  public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
  
  public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
  
  public static final int BubbleSeekBar_bsb_anim_duration = 3;
  
  public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
  
  public static final int BubbleSeekBar_bsb_bubble_color = 5;
  
  public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
  
  public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
  
  public static final int BubbleSeekBar_bsb_hide_bubble = 8;
  
  public static final int BubbleSeekBar_bsb_is_float_type = 9;
  
  /**
   * Worked example: bsb_max is 10, so a read with it gets the attribute at BubbleSeekBar[10],
   * which is 2130903185; each index k from 1 to 34 maps to 2130903175 + k.
   */
  public static final int BubbleSeekBar_bsb_max = 10;
  
  public static final int BubbleSeekBar_bsb_min = 11;
  
  public static final int BubbleSeekBar_bsb_progress = 12;
  
  public static final int BubbleSeekBar_bsb_rtl = 13;
  
  public static final int BubbleSeekBar_bsb_second_track_color = 14;
  
  public static final int BubbleSeekBar_bsb_second_track_size = 15;
  
  public static final int BubbleSeekBar_bsb_section_count = 16;
  
  public static final int BubbleSeekBar_bsb_section_text_color = 17;
  
  public static final int BubbleSeekBar_bsb_section_text_interval = 18;
  
  public static final int BubbleSeekBar_bsb_section_text_position = 19;
  
  public static final int BubbleSeekBar_bsb_section_text_size = 20;
  
  public static final int BubbleSeekBar_bsb_seek_by_section = 21;
  
  public static final int BubbleSeekBar_bsb_seek_step_section = 22;
  
  public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
  
  public static final int BubbleSeekBar_bsb_show_section_mark = 24;
  
  public static final int BubbleSeekBar_bsb_show_section_text = 25;
  
  public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
  
  public static final int BubbleSeekBar_bsb_thumb_color = 27;
  
  public static final int BubbleSeekBar_bsb_thumb_radius = 28;
  
  public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
  
  public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
  
  public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
  
  public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
  
  public static final int BubbleSeekBar_bsb_track_color = 33;
  
  public static final int BubbleSeekBar_bsb_track_size = 34;
  
  /**
   * Numbering restarts at 0 for each component, so an index is only valid against its own array;
   * using FontTextview_type (2) with RadiusCardView would silently read the rcv_topLeftRadius
   * slot.
   */
  public static final int FontTextview_fontRes = 0;
  
  public static final int FontTextview_fontType = 1;
  
  public static final int FontTextview_type = 2;
  
  public static final int RadiusCardView_rcv_bottomLeftRadius = 0;
  
  public static final int RadiusCardView_rcv_bottomRightRadius = 1;
  
  public static final int RadiusCardView_rcv_topLeftRadius = 2;
  
  public static final int RadiusCardView_rcv_topRightRadius = 3;
  
  public static final int RoundCardView_gradientEndColor = 0;
  
  public static final int RoundCardView_gradientStartColor = 1;
  
  public static final int RoundCardView_strokeRadius = 2;
  
  public static final int RoundCardView_strokeWidth = 3;
  
  public static final int SwipeMenuLayout_ios = 0;
  
  public static final int SwipeMenuLayout_leftSwipe = 1;
  
  public static final int SwipeMenuLayout_swipeEnable = 2;
  
  public static final int WaveLineView_wlvBackgroundColor = 0;
  
  public static final int WaveLineView_wlvFineLineWidth = 1;
  
  public static final int WaveLineView_wlvLineColor = 2;
  
  public static final int WaveLineView_wlvMoveSpeed = 3;
  
  public static final int WaveLineView_wlvSamplingSize = 4;
  
  public static final int WaveLineView_wlvSensibility = 5;
  
  public static final int WaveLineView_wlvThickLineWidth = 6;
  
  /**
   * 35 entries, matching indices 0 to 34 above; entries ascend, as in every array here, and the
   * index fields follow that same order, so inserting or moving an attribute means renumbering
   * every later index or reads will return another attribute's value.
   */
  public static final int[] BubbleSeekBar = new int[] { 
      16842766, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 
      2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 
      2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 
      2130903205, 2130903206, 2130903207, 2130903208, 2130903209 };
  
  /**
   * Three entries for indices 0 to 2; the values are not consecutive, so position alone, not
   * arithmetic, ties each index to its attribute.
   */
  public static final int[] FontTextview = new int[] { 2130903575, 2130903577, 2130904437 };
  
  public static final int[] RadiusCardView = new int[] { 2130904083, 2130904084, 2130904085, 2130904086 };
  
  public static final int[] RoundCardView = new int[] { 2130903586, 2130903587, 2130904241, 2130904242 };
  
  public static final int[] SwipeMenuLayout = new int[] { 2130903642, 2130903763, 2130904266 };
  
  /**
   * Seven consecutive values, one per index from 0 to 6.
   */
  public static final int[] WaveLineView = new int[] { 2130904477, 2130904478, 2130904479, 2130904480, 2130904481, 2130904482, 2130904483 };
  
  private R$styleable() {}
}
