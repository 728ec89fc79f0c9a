/*
 * Home screen that sums device counts across categories into five counters, shows the newest alarm
 * in a banner, and hosts two dot-indicated carousels plus a tabbed pager of five workbench pages
 * with a count badge on each tab. initView binds views, creates the handler and registers on
 * EventBus, and initData then wires the refresh view, adapters and tabs before calling getDatas.
 * getDatas passes the shared datas list and the handler to IntefaceManager, and handlerMessage
 * reacts to message codes 1 to 7 by filling counters, stopping the refresh or scrolling. Tab
 * badges, the alarm banner and touch-driven scrolling are driven by AllEBus events handled in
 * onEventMainThread.
 */
package com.dalnobex.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.adapter.FMFunctionAdapter;
import com.dalnobex.adapter.FMTopAdapter;
import com.dalnobex.adapter.FMWorkbenchAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.ResourceMonitor;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页Fragment
 */
public class FMHomePage1Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage, View.OnClickListener {
    /**
     * The top pager has two pages (dots ivDotTop1/2), the title pager three (ivDotTitle1–3), and
     * the third pager holds the workbench pages that tbView mirrors as tabs.
     */
    private ViewPager vpHomepageTop, vpHomepageTitle, vpHomepageViewchat;
    /**
     * tvName and tvDot are reassigned for whichever tab is being handled, so they do not keep
     * pointing at one view.
     */
    private TextView tvTotal, tvAlarm, tvNormal, tvOffline, tvFault, tvName, tvDot;
    private TextView newAlarmInformation;
    private LinearLayout llNewAlarm;
    private ImageView ivDotTop1, ivDotTop2, ivDotTitle1, ivDotTitle2, ivDotTitle3;
    /**
     * Created in initView and handed to IntefaceManager, so it must exist before getDatas runs; it
     * also runs the delayed and posted Runnables below.
     */
    private HandlerUtil.HandlerMessage handler;
    private XRefreshView xRefreshView;
    private XScrollView scrollLayout;
    private FMWorkbenchAdapter fmwork;
    /**
     * The same list object is passed to IntefaceManager.sendResourceMonitorURL and posted to the
     * top fragments; handlerMessage reads only its first element.
     */
    private List<ResourceMonitor> datas = new ArrayList<>();
    private Resources res;
    /**
     * One-shot flag: the delayed HMTop2Fragment post on page 1 happens at most once, because
     * nothing shown sets it back to true.
     */
    private boolean isTop2 = true;
    private TabLayout tbView;
    private TabLayout.Tab tab;
    /**
     * Array order fixes the tab index: it must match the addFrag order in initData and the event
     * keys in onEventMainThread (ZHYD 0, SMOKE 1, GAS 2, SHUI 3, LAB 4).
     */
    private String[] taName = new String[]{"智慧用电", "独立烟感", "可燃气体", "水资源", "巡检设备"};
    public static FMHomePage1Fragment newInstance() {
        FMHomePage1Fragment fragment = new FMHomePage1Fragment();
        return fragment;
    }
    /**
     * Codes 1, 3 and 5 stop the pull refresh with the no-argument call, 2, 4 and 6 with
     * stopRefresh(false), and 7 scrolls the page to its bottom; only code 1 touches the counters.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Posted before the size check, so both top fragments receive the list even when
                // it is empty.
                EventBus.getDefault().post(new AllEBus("HMTop1Fragment", datas));
                EventBus.getDefault().post(new AllEBus("HMTop2Fragment", datas));
                if (datas != null && datas.size() > 0) {
                    // The sum is wrapped in parentheses so it is evaluated before + "" makes it
                    // text; with numeric getters returning 3, 5, 2 and 4 the label shows "14".
                    tvTotal.setText((datas.get(0).getGAS_TOTAL() + datas.get(0).getZ_TOTAL() + datas.get(0).getS_TOTAL()+ datas.get(0).getSHUI_TOTAL()) + "");
                    tvAlarm.setText((datas.get(0).getGAS_ALARM() + datas.get(0).getZ_ALARM() + datas.get(0).getS_ALARM()+ datas.get(0).getSHUI_ALARM()) + "");
                    tvNormal.setText((datas.get(0).getGAS_NORMAL() + datas.get(0).getZ_NORMAL() + datas.get(0).getS_NORMAL()+ datas.get(0).getSHUI_NORMAL()) + "");
                    tvOffline.setText((datas.get(0).getGAS_OFFLINE() + datas.get(0).getZ_OFFLINE() + datas.get(0).getS_OFFLINE()+ datas.get(0).getSHUI_OFFLINE()) + "");
                    // The fault counter adds only the GAS and S fields; the Z and SHUI categories
                    // are not part of it.
                    tvFault.setText((datas.get(0).getGAS_FAULT() + datas.get(0).getS_FAULT()) + "");
                } else {
                    // A null or empty list resets every counter to "0" so stale numbers from an
                    // earlier load do not stay on screen.
                    tvTotal.setText("0");
                    tvAlarm.setText("0");
                    tvNormal.setText("0");
                    tvOffline.setText("0");
                    tvFault.setText("0");
                }
                // Called after the labels are set, so the refresh header closes over updated
                // values.
                xRefreshView.stopRefresh();
                break;
            case 2:
                xRefreshView.stopRefresh(false);
                break;
            case 3:
                xRefreshView.stopRefresh();
                break;
            case 4:
                xRefreshView.stopRefresh(false);
                break;
            case 5:
                // The call is wrapped so an exception from the refresh view is only printed and
                // the message loop keeps running.
                try {
                    xRefreshView.stopRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                xRefreshView.stopRefresh(false);
                break;
            case 7:
                // Posting defers fullScroll to a later pass of the message queue, giving the newly
                // selected workbench page time to apply its size before the scroll measures the
                // content.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            scrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
    /**
     * Runs on the main thread whatever thread posted the event, so views can be touched directly;
     * the event's string key picks the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus event) {
        switch (event.getMESSAGE_BUSSTR()) {
            //页面数据接收
            case "ZHYD":
                // Each badge case shows the event's integer on its tab only when it is positive,
                // e.g. intMsg 3 shows "3" and 0 or a negative value hides the badge.
                tab = tbView.getTabAt(0);
                tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
                if (fmwork != null && fmwork.getCount() > 1 && event.getIntMsg() > 0) {
                    tvDot.setText(event.getIntMsg() + "");
                    tvDot.setVisibility(View.VISIBLE);
                } else {
                    tvDot.setVisibility(View.GONE);
                }
                break;
            case "SMOKE":
                tab = tbView.getTabAt(1);
                tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
                if (fmwork != null && fmwork.getCount() > 1 && event.getIntMsg() > 0) {
                    tvDot.setText(event.getIntMsg() + "");
                    tvDot.setVisibility(View.VISIBLE);
                } else {
                    tvDot.setVisibility(View.GONE);
                }
                break;
            case "GAS":
                tab = tbView.getTabAt(2);
                tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
                // This branch requires more than two adapter pages before it will show the badge
                // on tab 2.
                if (fmwork != null && fmwork.getCount() > 2 && event.getIntMsg() > 0) {
                    tvDot.setText(event.getIntMsg() + "");
                    tvDot.setVisibility(View.VISIBLE);
                } else {
                    tvDot.setVisibility(View.GONE);
                }
                break;
            case "SHUI":
                tab = tbView.getTabAt(3);
                tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
                if (fmwork != null && fmwork.getCount() > 3 && event.getIntMsg() > 0) {
                    tvDot.setText(event.getIntMsg() + "");
                    tvDot.setVisibility(View.VISIBLE);
                } else {
                    tvDot.setVisibility(View.GONE);
                }
                break;
            case "LAB":
                tab = tbView.getTabAt(4);
                tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
                if (fmwork != null && fmwork.getCount() > 4 && event.getIntMsg() > 0) {
                    tvDot.setText(event.getIntMsg() + "");
                    tvDot.setVisibility(View.VISIBLE);
                } else {
                    tvDot.setVisibility(View.GONE);
                }
                break;
            case "AlarmDetectorList":
                // The banner always describes the first entry of the static alarm list; a null or
                // empty list blanks it.
                if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size()>0) {
                    String alarmtime = StaticDatas.staticAlarmDetectorList.get(0).getALARMTIME();
                    // The time clause is included only when ALARMTIME is non-null and longer than
                    // five characters; null, "" or a five-character value such as "12:00" drop it.
                    if (alarmtime!=null && alarmtime.length()>5){
                        newAlarmInformation.setText("您好，您的设备"+StaticDatas.staticAlarmDetectorList.get(0).getID()+"(所属项目："+StaticDatas.staticAlarmDetectorList.get(0).getC_NAME()+")"+"于"+StaticDatas.staticAlarmDetectorList.get(0).getALARMTIME()+"发生报警，请及时处理！");
                    }else {
                        newAlarmInformation.setText("您好，您的设备"+StaticDatas.staticAlarmDetectorList.get(0).getID()+"(所属项目："+StaticDatas.staticAlarmDetectorList.get(0).getC_NAME()+")"+"发生报警，请及时处理！");
                    }
                }else {
                    newAlarmInformation.setText("");
                }
                break;
            // When intMsg is 1 and the last scroll stop was reported as bottom with a recorded
            // position, the view is moved to 10 px above that position.
            case "isOnTuch":
                if(event.getIntMsg()==1){
                    if(max>0 && isBottom){
                        scrollLayout.scrollTo(0, max - 10);
                    }
                }
                break;
        }
    }
    /**
     * Builds a header map with the token and JSON content type, then sends two requests that both
     * report to handler; called at start-up and on every pull-down refresh.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap();
        map.put("token", StaticDatas.token);
        map.put("Content-Type", "application/json");
        IntefaceManager.sendResourceMonitorURL(map, handler, datas);
        IntefaceManager.sendLoginInfoUser(handler, StaticDatas.StaticLoginInfos);
    }
    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
        res = getFragmentActivity().getResources();

        vpHomepageTop = (ViewPager) findViewById(R.id.vp_homepage_top);
        vpHomepageTitle = (ViewPager) findViewById(R.id.vp_homepage_title);
        vpHomepageViewchat = (ViewPager) findViewById(R.id.vp_homepage_viewchat);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        scrollLayout = (XScrollView) findViewById(R.id.scrollLayout);
        // Feeds bottom1, bottom2, max and isBottom, which the "isOnTuch" event uses.
        scrollLayout.setOnScrollListener(scrollListener);

        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvAlarm = (TextView) findViewById(R.id.tv_alarm);
        tvNormal = (TextView) findViewById(R.id.tv_normal);
        tvOffline = (TextView) findViewById(R.id.tv_offline);
        tvFault = (TextView) findViewById(R.id.tv_fault);
        llNewAlarm = (LinearLayout) findViewById(R.id.ll_newalarm);
        // The banner, the dot indicators and the two buttons all route their clicks through
        // onClick.
        llNewAlarm.setOnClickListener(this);
        newAlarmInformation = (TextView) findViewById(R.id.new_alarm_information);
        tbView = (TabLayout) findViewById(R.id.tb_view);

        ivDotTop1 = (ImageView) findViewById(R.id.iv_dot_top1);
        ivDotTop2 = (ImageView) findViewById(R.id.iv_dot_top2);
        ivDotTop1.setOnClickListener(this);
        ivDotTop2.setOnClickListener(this);

        ivDotTitle1 = (ImageView) findViewById(R.id.iv_dot_title1);
        ivDotTitle2 = (ImageView) findViewById(R.id.iv_dot_title2);
        ivDotTitle3 = (ImageView) findViewById(R.id.iv_dot_title3);
        ivDotTitle1.setOnClickListener(this);
        ivDotTitle2.setOnClickListener(this);
        ivDotTitle3.setOnClickListener(this);

        findViewById(R.id.btnScan).setOnClickListener(this);
        findViewById(R.id.btnProject).setOnClickListener(this);

    }
    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        xRefreshView.setPinnedTime(1000);
        // Load-more is switched off, so only pull-down refresh is possible and onLoadMore stays
        // empty.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新界面
                getDatas();
                // Besides reloading here, broadcasts "isRefresh" so other subscribers can reload
                // their own data.
                EventBus.getDefault().post(new AllEBus("isRefresh"));
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        //滑动界面
        FMTopAdapter adapter = new FMTopAdapter(getFragmentActivity());
        vpHomepageTop.setAdapter(adapter);
        vpHomepageTop.addOnPageChangeListener(vpHomepageTopListener);

        FMFunctionAdapter adapter1 = new FMFunctionAdapter(getFragmentActivity());
        vpHomepageTitle.setAdapter(adapter1);
        vpHomepageTitle.addOnPageChangeListener(vpHomepageTitleListener);
        // Only logs four times the sp_14 dimension in pixels; the value is not used.
        L.i("getDimension=====>" + (res.getDimension(R.dimen.sp_14) * 4));


        // The five pages are added in taName order, so page i pairs with taName[i] and with the
        // HMWorkbench(i+1)Fragment event posted when it is selected.
        fmwork = new FMWorkbenchAdapter(getFragmentManager());
        fmwork.addFrag(new HMWorkbench1Fragment(), taName[0]);
        fmwork.addFrag(new HMWorkbench2Fragment(), taName[1]);
        fmwork.addFrag(new HMWorkbench3Fragment(), taName[2]);
        fmwork.addFrag(new HMWorkbench4Fragment(), taName[3]);
        fmwork.addFrag(new HMWorkbench5Fragment(), taName[4]);
        vpHomepageViewchat.setAdapter(fmwork);
        vpHomepageViewchat.addOnPageChangeListener(vpHomepageViewChatListener);
        // setupWithViewPager creates one tab per adapter page, which is why getTabAt(j) is
        // expected to return a tab for every j below getCount in the loop.
        tbView.setupWithViewPager(vpHomepageViewchat);

        for (int j = 0; j < fmwork.getCount(); j++) {
            tab = tbView.getTabAt(j);
            // The custom layout supplies the name and badge views; badges start hidden, and only
            // tab 0 starts selected with the highlight colour 0xFFFF7050 while the others use
            // 0xFF5B5B5B.
            tab.setCustomView(R.layout.text_tab_item);
            tvName = (TextView) tab.getCustomView().findViewById(R.id.name);
            tvDot = (TextView) tab.getCustomView().findViewById(R.id.tv_dot);
            tvName.setText(taName[j]);
            tvDot.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            if (j == 0) {
                tab.getCustomView().findViewById(R.id.name).setSelected(true);
                tvName.setTextColor(0xFFFF7050);
            } else {
                tab.getCustomView().findViewById(R.id.name).setSelected(false);
                tvName.setTextColor(0xFF5B5B5B);
            }
        }

        // Selecting a tab moves the pager to its position and applies the highlight colour, and
        // unselecting restores the grey; both bodies catch exceptions so a missing custom view
        // only prints a trace.
        tbView.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    int select = tab.getPosition();//获取选中项
                    vpHomepageViewchat.setCurrentItem(select);
                    tab.getCustomView().findViewById(R.id.name).setSelected(true);//设置选中的文字颜色
                    TextView tvText = (TextView)tab.getCustomView().findViewById(R.id.name);
                    tvText.setTextColor(0xFFFF7050);
                    tvText.invalidate();                 //刷新

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {

                    tab.getCustomView().findViewById(R.id.name).setSelected(false);
                    TextView tvText = (TextView)tab.getCustomView().findViewById(R.id.name);
                    tvText.setTextColor(0xFF5B5B5B);
                    tvText.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Initial load; later loads come from pull-down refresh.
        getDatas();
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);

    }

    private AdapterView.OnItemClickListener gvHPTitleItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            L.i("position" + position);
            switch (position) {
            }
        }
    };
    /**
     * Swaps the two top dots; on page 1, if data has arrived and isTop2 is still set, posts the
     * list to HMTop2Fragment once more after 1000 ms.
     */
    private ViewPager.OnPageChangeListener vpHomepageTopListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ivDotTop1.setBackgroundResource(R.drawable.dot_title_selection);
                    ivDotTop2.setBackgroundResource(R.drawable.dot_title_unselection);
                    break;
                case 1:
                    ivDotTop1.setBackgroundResource(R.drawable.dot_title_unselection);
                    ivDotTop2.setBackgroundResource(R.drawable.dot_title_selection);
                    if (datas != null && datas.size() > 0 && isTop2) {
                        isTop2 = false;
                        // The post is delayed by 1000 ms and goes through handler, so it runs on
                        // the main thread.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new AllEBus("HMTop2Fragment", datas));
                            }
                        }, 1000);
                    }
                    break;
            }
        }
        @Override
        public void onPageScrollStateChanged(int position) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * bottom1 and bottom2 hold the newest and previous vertical offsets from onScroll; max keeps
     * the larger of them from the last stop reported as bottom.
     */
    private int bottom1 = 0,bottom2 = 0,max = 0;
    private boolean isBottom = false;
    XScrollView.OnScrollListener scrollListener = new XScrollView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(ScrollView view, int i, boolean b) {
            L.i("onScrollStateChanged  i====>"+i);
            L.i("onScrollStateChanged  b====>"+b);
            L.i("bottom1======>"+bottom1);
            L.i("bottom2======>"+bottom2);
            // The boolean is treated as the at-bottom flag; when set, e.g. t 820 and oldt 815, max
            // becomes 820, and when clear max keeps its earlier value.
            isBottom = b;
            if(b){
                if(bottom1>bottom2){
                    max = bottom1;
                }else {
                    max = bottom2;
                }
            }
        }

        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {
            // Called during scrolling, so these always hold the latest pair of positions for the
            // next state change.
            bottom1 = t;
            bottom2 = oldt;
        }
    };
    /**
     * Highlights the one dot matching the title page; positions other than 0–2 change nothing.
     */
    private ViewPager.OnPageChangeListener vpHomepageTitleListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    ivDotTitle1.setBackgroundResource(R.drawable.dot_title_selection);
                    ivDotTitle2.setBackgroundResource(R.drawable.dot_title_unselection);
                    ivDotTitle3.setBackgroundResource(R.drawable.dot_title_unselection);
                    break;
                case 1:
                    ivDotTitle1.setBackgroundResource(R.drawable.dot_title_unselection);
                    ivDotTitle2.setBackgroundResource(R.drawable.dot_title_selection);
                    ivDotTitle3.setBackgroundResource(R.drawable.dot_title_unselection);
                    break;
                case 2:
                    ivDotTitle1.setBackgroundResource(R.drawable.dot_title_unselection);
                    ivDotTitle2.setBackgroundResource(R.drawable.dot_title_unselection);
                    ivDotTitle3.setBackgroundResource(R.drawable.dot_title_selection);
                    break;
            }
        }
        @Override
        public void onPageScrollStateChanged(int position) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
    /**
     * For each workbench page, posts that page's name so the matching fragment can react, then
     * sends code 7 so the outer scroll view moves to its bottom.
     */
    private ViewPager.OnPageChangeListener vpHomepageViewChatListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    EventBus.getDefault().post(new AllEBus<>("HMWorkbench1Fragment"));
                    handler.sendEmptyMessage(7);
                    break;
                case 1:
                    EventBus.getDefault().post(new AllEBus<>("HMWorkbench2Fragment"));
                    handler.sendEmptyMessage(7);
                    break;
                case 2:
                    EventBus.getDefault().post(new AllEBus<>("HMWorkbench3Fragment"));
                    handler.sendEmptyMessage(7);
                    break;
                case 3:
                    EventBus.getDefault().post(new AllEBus<>("HMWorkbench4Fragment"));
                    handler.sendEmptyMessage(7);
                    break;
                case 4:
                    EventBus.getDefault().post(new AllEBus<>("HMWorkbench5Fragment"));
                    handler.sendEmptyMessage(7);
                    break;
            }
        }
        @Override
        public void onPageScrollStateChanged(int position) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //新报警信息
            case R.id.ll_newalarm:
                if (StaticDatas.staticAlarmDetectorList != null  && StaticDatas.staticAlarmDetectorList.size()>0) {
                    if (StaticDatas.staticAlarmDetectorList != null  &&StaticDatas.staticAlarmDetectorList.size()>0) {
                        Intent intent;
                        String type = StaticDatas.staticAlarmDetectorList.get(0).getTYPE();
                        L.i("type===>" + type);
                        if (type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK") || type.equals("电气火灾")|| type.equals("智慧空开")|| type.equals("全电量监控")) {
                            // Only the electrical branch also passes the type extra; every
                            // supported branch gets the ID extra below.
                            intent = new Intent(getFragmentActivity(), ZHYDEquipmentActivity.class);
                            intent.putExtra("type", StaticDatas.staticAlarmDetectorList.get(0).getTYPE());
                        } else if (type.equals("SMOKE") || type.equals("烟感")) {
                            intent = new Intent(getFragmentActivity(), SmokeEquipmentActivity.class);
                        } else if (type.equals("可燃气体") || type.equals("GAS")) {
                            intent = new Intent(getFragmentActivity(), KeRanEquipmentActivity.class);
                        } else if (type.equals("管道压力表") || type.equals("消防栓") || type.equals("水箱液位压力表")|| type.equals("水浸检测")|| type.equals("液位压力表")) {
                            intent = new Intent(getFragmentActivity(), SHUIEquipmentActivity.class);
                        } else {
                            ToastUtils.showToast(getFragmentActivity(), "暂不支持该类型的设备详情数据查看，敬请期待！！");
                            return;
                        }
                        // Reached only when one of the branches above assigned intent, since the
                        // else branch returns.
                        intent.putExtra("ID", StaticDatas.staticAlarmDetectorList.get(0).getID());
                        L.i("getID===>" + StaticDatas.staticAlarmDetectorList.get(0).getID());
                        startActivity(intent);
                    }
                }
                break;
            // Dot clicks jump the matching pager directly; its page listener then updates the dot
            // backgrounds.
            case R.id.iv_dot_top1:
                vpHomepageTop.setCurrentItem(0);
                break;
            case R.id.iv_dot_top2:
                vpHomepageTop.setCurrentItem(1);
                break;
            case R.id.iv_dot_title1:
                vpHomepageTitle.setCurrentItem(0);
                break;
            case R.id.iv_dot_title2:
                vpHomepageTitle.setCurrentItem(1);
                break;
            case R.id.iv_dot_title3:
                vpHomepageTitle.setCurrentItem(2);
                break;
            //扫一扫
            case R.id.btnScan:
                startActivity(CaptureActivity.class);
                break;
            //切换项目
            case R.id.btnProject:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource for this fragment's view.
        return R.layout.f_fm1;
    }

}
