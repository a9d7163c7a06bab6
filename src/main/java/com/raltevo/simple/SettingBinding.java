/*
 * Abstract data-binding base that holds final references to 39 views of one layout. These are a
 * card, constraint layouts, groups, image views, rows, radio controls, a scroll container, a seek
 * bar, text views and two dividers. Its single constructor passes the binding component and root
 * to ViewDataBinding, then copies each view argument to the same-named field.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvolor.android.menu.widget.BubbleSeekBar;
import com.alvolor.android.menu.widget.FontTextview;
import com.alvolor.android.menu.widget.RoundCardView;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final RoundCardView cardContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * contentLayout and rootLayout share a type and arrive as adjacent constructor arguments, so
   * swapping them compiles without error and silently misassigns the views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * headerGroup and footerGroup are ConstraintLayout Group helpers, which refer to other views by
   * id rather than containing them.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Group footerGroup;

  /**
   * Six AppCompatImageView fields appear in the list: five from here to speakIcon (avatarImage
   * between them is a ShapeableImageView), and clearIcon further down. The constructor takes them
   * in that same order.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView copyIcon;

  @NonNull
  public final AppCompatImageView speakIcon;

  /**
   * Six LinearLayout fields follow one another. Their constructor parameters are likewise adjacent
   * and same-typed, so argument order alone ties each view to its field.
   */
  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final LinearLayout sourceRow;

  @NonNull
  public final LinearLayout targetRow;

  @NonNull
  public final LinearLayout swapRow;

  @NonNull
  public final LinearLayout historyRow;

  @NonNull
  public final LinearLayout toolbarRow;

  /**
   * autoRadio, manualRadio and modeGroup are stored as separate references; this class does
   * nothing to connect the buttons to the group.
   */
  @NonNull
  public final RadioButton autoRadio;

  @NonNull
  public final RadioButton manualRadio;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * BubbleSeekBar, like FontTextview and RoundCardView, comes from the imported menu.widget
   * package rather than the platform or AndroidX.
   */
  @NonNull
  public final BubbleSeekBar fontSizeSeekBar;

  @NonNull
  public final AppCompatImageView clearIcon;

  /**
   * There are ten AppCompatTextView fields in all: eight from sourceLabel to subtitleText, then
   * footnoteText and versionText after the four FontTextview fields.
   */
  @NonNull
  public final AppCompatTextView sourceLabel;

  @NonNull
  public final AppCompatTextView targetLabel;

  @NonNull
  public final AppCompatTextView sourceText;

  @NonNull
  public final AppCompatTextView targetText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FontTextview primaryFont;

  @NonNull
  public final FontTextview secondaryFont;

  @NonNull
  public final FontTextview tertiaryFont;

  @NonNull
  public final FontTextview quaternaryFont;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * topDivider and bottomDivider are typed only as View, so any view class is accepted for them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Takes 41 arguments: the binding component, the root, then the 39 views in the same order as
   * the field declarations.
   */
  public SettingBinding(Object _bindingComponent, View _root, RoundCardView cardContainer,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, Group headerGroup,
      Group footerGroup, AppCompatImageView closeIcon, AppCompatImageView backIcon,
      ShapeableImageView avatarImage, AppCompatImageView shareIcon, AppCompatImageView copyIcon,
      AppCompatImageView speakIcon, LinearLayout languageRow, LinearLayout sourceRow,
      LinearLayout targetRow, LinearLayout swapRow, LinearLayout historyRow,
      LinearLayout toolbarRow, RadioButton autoRadio, RadioButton manualRadio, RadioGroup modeGroup,
      NestedScrollView scrollContainer, BubbleSeekBar fontSizeSeekBar, AppCompatImageView clearIcon,
      AppCompatTextView sourceLabel, AppCompatTextView targetLabel, AppCompatTextView sourceText,
      AppCompatTextView targetText, AppCompatTextView statusText, AppCompatTextView hintText,
      AppCompatTextView titleText, AppCompatTextView subtitleText, FontTextview primaryFont,
      FontTextview secondaryFont, FontTextview tertiaryFont, FontTextview quaternaryFont,
      AppCompatTextView footnoteText, AppCompatTextView versionText, View topDivider,
      View bottomDivider) {
    // The third argument is ViewDataBinding's count of observable local fields; 0 means this
    // binding observes none.
    super(_bindingComponent, _root, 0);
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.headerGroup = headerGroup;
    this.footerGroup = footerGroup;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.avatarImage = avatarImage;
    this.shareIcon = shareIcon;
    this.copyIcon = copyIcon;
    this.speakIcon = speakIcon;
    this.languageRow = languageRow;
    this.sourceRow = sourceRow;
    this.targetRow = targetRow;
    this.swapRow = swapRow;
    this.historyRow = historyRow;
    this.toolbarRow = toolbarRow;
    this.autoRadio = autoRadio;
    this.manualRadio = manualRadio;
    this.modeGroup = modeGroup;
    this.scrollContainer = scrollContainer;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.clearIcon = clearIcon;
    this.sourceLabel = sourceLabel;
    this.targetLabel = targetLabel;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryFont = primaryFont;
    this.secondaryFont = secondaryFont;
    this.tertiaryFont = tertiaryFont;
    this.quaternaryFont = quaternaryFont;
    this.footnoteText = footnoteText;
    this.versionText = versionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
