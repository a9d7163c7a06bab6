/*
 * Holds the look of a one-key login screen and its confirmation dialog. It stores hex colour
 * strings, resource names for icons and backgrounds, label texts and two drawables.
 */
package com.raltevo.simple

import android.graphics.drawable.Drawable

/**
 * Colours and resource names have defaults. The texts, protocol names and both Drawable fields
 * must be passed. Every field is mutable.
 */
data class OneKeyUiBean(
    var phoneNumberColor: String = "#303233",
    var phoneAuthColor: String = "#808080",
    var selectedIconPath: String = "ic_one_key_login_selected",
    var unselectedIconPath: String = "ic_one_key_login_unselect",
    var userProtocolName: String,
    var privacyProtocolName: String,
    var protocolContentColor: String = "#808080",
    var protocolColor: String = "#2782FF",
    var loginBtnColorBackgroundFilePath: String = "shape_one_key_login_btn_normal",
    var loginBtnText: String,
    var loginBtnTextColor: String = "#FFFFFF",
    var smsLoginContentText: String,
    var smsLoginContentColor: String = "#808080",
    var smsIcon: Drawable,
    var secondDialogTitleText: String,
    var secondDialogTitleColor: String = "#000000",
    var secondDialogContentColor: String = "#000000",
    var secondDialogBtnDoneText: String,
    var secondDialogBtnDoneTextColor: String = "#FFFFFF",
    var secondDialogBtnDoneBackgroundFilePath: String = "shape_second_dialog_done_btn",
    var secondDialogBtnCancelBackground: Drawable,
    var secondDialogBtnCancelText: String,
    var secondDialogBtnCancelTextColor: String = "#999999",
)
