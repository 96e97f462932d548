/*
 * An endlessly looping advert carousel, made of a ViewPager and a RadioGroup of page dots that are
 * looked up once inflation finishes. setData pads the list with a clone of the last item at the
 * front and a clone of the first at the end, so the pager can swipe past either edge. When a
 * padding page is selected, the listener jumps without animation to the matching real page. A
 * posted runnable moves one page forward every five seconds, but skips its turn if a page was
 * selected in the last three seconds. Dots exist only for real pages, so a dot's index is its page
 * position minus one.
 */
package com.dalrerel.suqiaoqiao.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dalrerel.suqiaoqiao.R;
import com.dalrerel.suqiaoqiao.bean.Advert;
import com.dalrerel.suqiaoqiao.food.adapter.RecipeCommandAdapter;
import com.dalrerel.suqiaoqiao.utils.PxUtil;

import java.util.Date;
import java.util.List;

public class ViewPagerWithNavigation extends RelativeLayout {
    private ViewPager viewPager;
    private RadioGroup rg_navigation;
    /**
     * This is the caller's own list, which setData grows by two padding entries; N adverts give N
     * + 2 pages when N > 1.
     */
    private List<Advert> list;
    private RecipeCommandAdapter adapter;
    /**
     * Last real page position the listener saw; setData returns to it when it is nonzero, so a
     * reload keeps the user's place.
     */
    private int lastIndex = 0;
    private long circleTime = 5000;
    /**
     * Wall-clock time of the latest page selection, from swipes and programmatic moves alike; the
     * timer reads it to hold back.
     */
    private long lastTime = 0;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable is posted again only inside this check, so with one item or fewer the
            // loop stops after this run.
            if (list.size() > 1) {
                long time = new Date().getTime();
                if (time - lastTime >= 3000) {
                    int currentItem = viewPager.getCurrentItem();
                    // With 3 adverts (5 pages), position 3 goes to 4, the clone of the first
                    // advert, and the listener then moves the pager to 1.
                    viewPager.setCurrentItem((currentItem + 1) % list.size());
                }
                postDelayed(runnable, circleTime);
            }
        }
    };

    public ViewPagerWithNavigation(Context context) {
        super(context);
    }

    public ViewPagerWithNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerWithNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        // setData and notifyDataSetChanged use these fields, so they can only be called after
        // inflation has finished.
        rg_navigation = (RadioGroup) findViewById(R.id.rg_navigation);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                lastTime = new Date().getTime();
                // Position 0 holds the copy of the last advert, so the last dot (index size - 3)
                // is checked and, 300 ms later, the pager jumps to the real last page at size - 2.
                if (position == 0) {
                    ((RadioButton) rg_navigation.getChildAt(list.size() - 3)).setChecked(true);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(list.size() - 2, false);
                        }
                    }, 300);
                } else if (position == list.size() - 1) {
                    ((RadioButton) rg_navigation.getChildAt(0)).setChecked(true);
                    // The last position holds the copy of the first advert, so dot 0 is checked
                    // and the pager then jumps to real page 1.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(1, false);
                        }
                    }, 300);
                } else {
                    // Real pages 1..N map to dots 0..N-1.
                    lastIndex = position;
                    ((RadioButton) rg_navigation.getChildAt(position - 1)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public List<Advert> getData() {
        return list;
    }

    /**
     * Changes infos in place: [a, b, c] becomes [c', a, b, c, a'], where the primed entries are
     * clones. The click listener goes to the adapter, and the pager starts on real page 1 unless
     * an earlier position was recorded.
     */
    public void setData(List<Advert> infos, View.OnClickListener onClickListener) {
        this.list = infos;
        if (list.size() > 1) {
            Advert firstInfo = list.get(0).clone();
            Advert lastInfo = list.get(list.size() - 1).clone();
            list.add(0, lastInfo);
            list.add(firstInfo);
            // The first auto-advance fires circleTime milliseconds after the data arrives.
            postDelayed(runnable, circleTime);
        }
        adapter = new RecipeCommandAdapter(getContext(), list);
        adapter.setOnclickListener(onClickListener);
        viewPager.setAdapter(adapter);
        initNavigation();
        if (lastIndex != 0) {
            viewPager.setCurrentItem(lastIndex);
        } else {
            viewPager.setCurrentItem(1);
        }
    }


    /**
     * Refreshes the pages and rebuilds the dots without padding the list again; it works on the
     * padded layout that setData built.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        initNavigation();
    }

    private void initNavigation() {
        rg_navigation.removeAllViews();
        float dimension = getResources().getDimension(R.dimen.value5);
        // list.size() - 2 is the real page count, so dots appear only for two or more adverts; a
        // single unpadded advert gives -1 and the group is hidden.
        if ((list.size() - 2) > 1) {
            RadioButton rb_navigation1 = new RadioButton(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT
                    , ViewPager.LayoutParams.WRAP_CONTENT);
            rb_navigation1.setLayoutParams(params);
            rb_navigation1.setText("");
            rb_navigation1.setButtonDrawable(R.drawable.tab_navigation_selector);
            // Dots are disabled, so they only show the position and tapping them changes nothing.
            rb_navigation1.setEnabled(false);
            rg_navigation.addView(rb_navigation1);
            // The first dot was added above with no left margin; this loop adds the other N - 1,
            // each spaced by the value5 dimension converted through PxUtil.
            for (int i = 1, len = list.size() - 2; i < len; i++) {
                RadioButton rb_navigation = new RadioButton(getContext());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT
                        , ViewPager.LayoutParams.WRAP_CONTENT);
                params2.leftMargin = PxUtil.dip2px(getContext(), getResources().getDimension(R.dimen.value5));
                rb_navigation.setLayoutParams(params2);
                rb_navigation.setText("");
                rb_navigation.setButtonDrawable(R.drawable.tab_navigation_selector);
                rb_navigation.setEnabled(false);
                rg_navigation.addView(rb_navigation);
            }
            ((RadioButton) rg_navigation.getChildAt(viewPager.getCurrentItem())).setChecked(true);
            rg_navigation.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the group's space in the layout.
            rg_navigation.setVisibility(INVISIBLE);
        }
    }
}
