/*
 * Shows scrolling membership messages that slide across this layout one at a time. The constructor
 * fills a message list. When the window becomes visible, SpareTickHandler calls addDanmu at once
 * and then every 6000 ms. addDanmu inflates an item, picks the next message in turn, measures it
 * and hands it to showItem, which animates it across the width for 10000 ms. When the window or
 * view goes GONE, pending ticks are dropped and all children are removed.
 */
package com.alvolor.android.menu.module.vip.damu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevo.simple.DanmuAnimatorListener;
import com.raltevo.simple.DanmuHolder;
import com.raltevo.simple.DanmuItemHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕视图
 */
public class TanMuView extends RelativeLayout {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so ticks
     * and view changes run there.
     */
    public SpareTickHandler spareTickHandler = new SpareTickHandler();
    public Context context;

    public List<DanmuItem> messages;
    /**
     * Holds the text view of the most recently inflated item. showItem reads its text, so it must
     * run after addDanmu has set it.
     */
    public TextView messageView;
    public int containerHeight = 0;
    /**
     * Zero means the rows have not been worked out yet. addDanmu then measures and fills in this
     * value and containerHeight.
     */
    public int rowCount = 0;
    /**
     * An even value selects left-to-right and an odd value selects right-to-left. showItem sets it
     * back to 1 after each item.
     */
    public int direction = 1;
    /**
     * Grows by one per item. Taken modulo the list size, it cycles the messages: with 25 entries,
     * the value 25 shows entry 0 again.
     */
    public int nextIndex = 0;


    public OnDanmuClickListener clickActionListener = null;

    public TanMuView(Context context) {
        this(context, null);
    }

    public TanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Seeds 25 entries. The first is added directly and the rest go through
     * DanmuItemHelper.addItem with this view and the list.
     */
    public TanMuView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new TickHandler();
        new Random(System.currentTimeMillis());
        new ArrayList<ObjectAnimator>();
        this.context = context;
        messages = new LinkedList<>();
        messages.add(new DanmuItem(" **鑫  5秒前开通了终身会员", 2131165344));
        DanmuItemHelper.addItem(this, " **江  12秒前开通了月会员", 2131165355, messages);
        DanmuItemHelper.addItem(this, " **培  22秒前开通了年会员", 2131165362, messages);
        DanmuItemHelper.addItem(this, " **伟  36秒前开通了终身会员", 2131165363, messages);
        DanmuItemHelper.addItem(this, " **华  48秒前开通了终身会员", 2131165364, messages);
        DanmuItemHelper.addItem(this, "**豪  55秒前开通了月会员", 2131165365, messages);
        DanmuItemHelper.addItem(this, " **波  1分钟前开通了终身会员", 2131165366, messages);
        DanmuItemHelper.addItem(this, " *建   5分钟前开通了终身会员", 2131165367, messages);
        DanmuItemHelper.addItem(this, "**青    5分钟前开通了月会员", 2131165368, messages);
        DanmuItemHelper.addItem(this, "**广   5分钟前开通了终身会员", 2131165345, messages);
        DanmuItemHelper.addItem(this, "**培  5分钟前开通了年会员", 2131165346, messages);
        DanmuItemHelper.addItem(this, "**江  5分钟前开通了月会员", 2131165347, messages);
        DanmuItemHelper.addItem(this, "**强  5分钟前开通了终身会员", 2131165348, messages);
        DanmuItemHelper.addItem(this, " *波   4分钟前开通了终身会员", 2131165349, messages);
        DanmuItemHelper.addItem(this, " **建    4分钟前开通了月会员", 2131165350, messages);
        DanmuItemHelper.addItem(this, "  **伟   4分钟秒前开通了终身会员", 2131165351, messages);
        DanmuItemHelper.addItem(this, " **中  1分钟前开通了终身会员", 2131165352, messages);
        DanmuItemHelper.addItem(this, " **龙  1分钟前开通了年会员", 2131165353, messages);
        DanmuItemHelper.addItem(this, " **兵   2分钟秒前开通了终身会员", 2131165354, messages);
        DanmuItemHelper.addItem(this, " **东    2分钟前开通了终身会员", 2131165356, messages);
        DanmuItemHelper.addItem(this, "  **仁    2分钟前开通了月会员", 2131165357, messages);
        DanmuItemHelper.addItem(this, "  **平  2分钟前开通了终身会员", 2131165358, messages);
        DanmuItemHelper.addItem(this, "  **伟   3分钟前开通了终身会员", 2131165359, messages);
        DanmuItemHelper.addItem(this, "  **华    3分钟前开通了终身会员", 2131165360, messages);
        DanmuItemHelper.addItem(this, " *生   2分分钟前开通了终身会员", 2131165361, messages);
    }
    /**
     * 每6秒添加一条弹幕
     */
    public class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addDanmu(TanMuView.this);
            // Reposting with a delay after each item keeps the loop going until the queue is
            // cleared.
            sendEmptyMessageDelayed(0, 6000);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops if either the window or this view is GONE. It starts only when both are VISIBLE,
        // so an INVISIBLE window does neither.
        if (visibility == GONE || getVisibility() == GONE) {
            // Drops queued ticks so that no item is added after hiding.
            spareTickHandler.removeCallbacksAndMessages(null);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).clearAnimation();
                    removeView((LinearLayout) view);
                }
            }
            // Also clears children the loop skipped because they are not LinearLayout.
            removeAllViews();
        } else if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            // The first item appears immediately and later ones follow every 6000 ms.
            spareTickHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 每6秒添加一条弹幕
     */
    public class SpareTickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addDanmu(TanMuView.this);
            sendEmptyMessageDelayed(0, 6000);
        }
    }

    /* 添加弹幕 */
    public static void addDanmu(TanMuView danmuView) {
        // Locks on the view so that overlapping calls don't interleave updates to messageView,
        // nextIndex and rowCount.
        synchronized (danmuView) {
            final DanmuHolder holder = new DanmuHolder();
            // Inflating with this view as root but not attached gives RelativeLayout.LayoutParams,
            // which showItem casts.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(danmuView.context).inflate(2131427542, danmuView, false);
            holder.view = view;
            if (view != null) {
                danmuView.messageView = (TextView) view.findViewById(2131231842);
                ImageView ivIcon = (ImageView) view.findViewById(2131231252);
                if (danmuView.direction % 2 == 0) {
                    view.setBackgroundResource(2131165369);
                    throw new NullPointerException();
                } else {
                    view.setBackgroundResource(2131165369);
                }
                DanmuItem itemEntity = danmuView.messages.get(danmuView.nextIndex++ % danmuView.messages.size());
                String msg = itemEntity.text;
                int iconRes = itemEntity.iconRes;

                ivIcon.setBackgroundResource(iconRes);
                danmuView.messageView.setTextColor(Color.parseColor("#FDF3CC"));
                danmuView.messageView.setText(msg);
                // A spec of 0 is UNSPECIFIED, so the item reports its natural size. That width
                // sets where the animation starts and ends off-screen.
                view.measure(0, 0);
                holder.width = view.getMeasuredWidth();
                holder.duration = 10000;
                if (danmuView.rowCount == 0) {
                    // If this view has not been laid out, its height is 0 and rowCount stays 0, so
                    // the next call measures again.
                    danmuView.containerHeight = danmuView.getMeasuredHeight();
                    int itemHeight = view.getMeasuredHeight();
                    // For example, a 300 px container with 60 px items gives 5 rows.
                    danmuView.rowCount = danmuView.containerHeight / itemHeight;
                }

                //把这个弹幕信息显示到界面上
                danmuView.showItem(holder);
            }
        }

    }
    // 显示弹幕信息
    public final void showItem(final DanmuHolder holder) {

        // This is the width the items travel across: a 1080 px view with 16 px left padding gives
        // 1064.
        int wm = getRight() - getLeft() - getPaddingLeft();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.view.getLayoutParams();
        // Both branches use a topMargin of 0, so every item runs along the top edge.
        layoutParams.addRule(ALIGN_PARENT_TOP);
        if (direction % 2 == 0) { //从左到右
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = 0;

        }
        addView(holder.view, layoutParams);
        // The text is captured now, so a click reports this item's message even after messageView
        // has moved on to a later item.
        final String msgContent = messageView.getText().toString();
        //设置点击事件
        holder.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickActionListener) {
                    clickActionListener.onDanmuClick(msgContent);
                }

            }
        });
        ObjectAnimator animator = null;
        if (direction % 2 == 0) { //从左到右
            animator = ObjectAnimator.ofFloat(holder.view, "translationX",
                    new float[]{-holder.width, wm}).setDuration(holder.duration);


            animator.start();
        } else {
            // Starts just past the right edge at wm and ends at -width, where the item has fully
            // left on the left side.
            animator = ObjectAnimator.ofFloat(holder.view, "translationX",
                    new float[]{wm, -holder.width}).setDuration(holder.duration);

            animator.start();
        }

        direction = 1;
        // The listener gets this view and the holder. It is attached after start().
        animator.addListener(new DanmuAnimatorListener(this, holder));
    }
    // 设置点击弹幕事件回掉
    public void setOnClickActionListener(OnDanmuClickListener listener) {
        // Passing null turns clicks off, because onClick checks for null.
        clickActionListener = listener;
    }
    // 弹幕数据
    public class DanmuItem {
        public String text;
        /**
         * Set as the background of the item's icon image.
         */
        public int iconRes;
        public DanmuItem(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }

    }

    // 弹幕点击事件回掉接口
    public interface OnDanmuClickListener {
        /**
         * Receives the message text captured when the item was shown.
         */
        void onDanmuClick(String text);
    }

}
