/*
 * Distinct integer tags, 1 through 6, one for each kind of event notification.
 */
package com.alvolor.android.menu.event

const val TAG_CLOSE_VIP_SINGLE = 1//关闭vip

//主界面切换导航fragment和viper2Acivity
const val TAG_CHANGE_HOME_TAB_AND_VP2 = 2

//文档翻译删除通知
const val TAG_DOCUMENT_RECORD_DEL = 3

//重置文档翻译状态通知
const val TAG_RESET_DOCUMENT_TRANS_STATE = 4

//登录成功通知
const val TAG_LOGIN_SUC = 5

//关闭主界面红包
const val TAG_CLOSE_MAIN_RED_PACKET=6
