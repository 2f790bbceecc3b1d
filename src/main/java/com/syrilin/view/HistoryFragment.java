/*
 * Shows the logged-in user's reading history as a selectable list, or a pre-login layout when no
 * username is stored, inflating the same layout as the collection screen. Each onResume reads the
 * username, toggles layouts, clears infoList and calls a_2.a with a HistoryCallback. loadHistory
 * parses a JSON reply into Info rows, maps each position to its row in selectedInfos and refreshes
 * HistoryAdapter. HistoryReceiver turns five broadcast actions ending in "1" into messages for
 * handler, while HistoryItemClickListener toggles selection or opens details.
 */
package com.syrilin.view;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.a.a.a_2;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.syrilin.R;
import com.syrilin.common.Info;
import com.syrilin.util.Logger;
import com.syrilin.util.ShareData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面三==> 历史记录界面
 */
public final class HistoryFragment
        extends
        android.support.v4.app.Fragment {
    View rootView;
    String username;

    List infoList = new ArrayList();// 需要去绑定的数据集合
    HistoryAdapter adapter;

    // 连接webService联网返回Json的字符串格式
    String historyJson;
    // 创造handler进行通信
    Handler handler = new HistoryHandler(this);
    // 声明一些控件
    private LinearLayout afterLoginLayout;
    private RelativeLayout beforeLoginLayout;
    // 获取sharedPreferences里面的值
    private ShareData shareData;
    // 实例化listview
    private ListView listView;

    /**
     * Created only in the branch of onCreateView that performs the image loader's one-time setup.
     */
    CoverLoadingListener imageListener;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    private List cachedList = new ArrayList();

    // 用来存放选中过的一些历史记录
    Map selectedInfos = new LinkedHashMap();
    // 临时存放selectedInfos中的记录
    List tempInfoList = new ArrayList();

    /**
     * Registered in onCreateView and unregistered in onDestroyView on the same activity;
     * unregistering without a prior registration throws IllegalArgumentException, so the pair must
     * stay together.
     */
    private BroadcastReceiver receiver = new HistoryReceiver(this);

    /**
     * 将json字符串解析来填充list集合
     * 
     * @param json
     */
    public final void loadHistory(String json) {
        // Only a reply containing the text "connent" is parsed; anything else leaves infoList as
        // it is and skips the adapter refresh, and a null json throws NullPointerException.
        if (json.contains("connent")) {
            try {
                JSONObject jo = new JSONObject(json);
                JSONArray connent = jo.getJSONArray("connent");
                Logger.log("connent:" + connent);
                Logger.log("connentStr:" + connent.toString());
                for (int i = 0; i < connent.length(); i++) {
                    // Each element needs all seven string fields; a missing one throws
                    // JSONException, and the elements appended before it remain in infoList.
                    JSONObject o = connent.getJSONObject(i);
                    Logger.log("oStr:" + o.toString());
                    String id = o.getString("id");
                    String name = o.getString("name");
                    String chapter = o.getString("chapter");
                    String path = o.getString("path");
                    String price = o.getString("price");
                    String Intro = o.getString("intro");
                    String Category = o.getString("category");

                    Logger.log("id:" + id + "intro:" + Intro);

                    Info info = new Info();

                    info.setId(id);
                    info.setName(name);
                    info.setChapter(chapter);
                    info.setPath(path);
                    info.setPrice(price);
                    info.setIntro(Intro);
                    info.setCategory(Category);
                    // recommend gets a fixed placeholder, and type "0" is the unselected state
                    // that the click listener flips to "1".
                    info.setRecommend("无数据");
                    info.setType("0");// 表示没有被选中

                    // Appended, not replaced: onResume empties infoList before each request, so
                    // one reply yields one copy of each record.
                    infoList.add(info);
                }

                // 避免中间数据重复，从infoList集合中取值给selectedInfos
                selectedInfos.clear();
                // selectedInfos ends up holding every row, selected or not: with three records the
                // keys are "0", "1" and "2", each pointing at the same Info as infoList.
                for (int i = 0; i < infoList.size(); i++) {
                    Info info = (Info) infoList.get(i);

                    selectedInfos.put(i + "", info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure a short toast is shown, and the finally block still refreshes
                // the adapter with the rows added so far.
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
            } finally {
                // Needs adapter from onCreateView, so loadHistory must run only after the view is
                // created.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 创建碎片的视图
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 实例化ImageLoader
        Logger.log("onCreateView2");
        // 进行广播接收者的注册
        IntentFilter filter = new IntentFilter();
        // The suffix "1" keeps these apart from CollectionFragment's "0" actions; that fragment's
        // filter has no counterpart to "pagenow1".
        filter.addAction("cancel_delete1");
        filter.addAction("ll_select_all1");
        filter.addAction("ll_cancel_select_all1");
        filter.addAction("ll_delete1");
        filter.addAction("pagenow1");
        this.getActivity().registerReceiver(receiver, filter);

        imageLoader = ImageLoader.getInstance();

        // The loader is a process-wide singleton, so only the first fragment to reach this
        // configures it: priority NORM_PRIORITY - 2 = 3, three threads, MD5 disk file names, and
        // LIFO so the latest requested covers load first.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    this.getActivity().getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .denyCacheImageMultipleSizesInMemory()
                    .threadPoolSize(3)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .build();
            ImageLoader.getInstance()
                    .init(config);
            imageListener = new CoverLoadingListener();
        }

        // Rebuilt on each view creation: memory and disk caching, clearing a recycled view before
        // loading, RGB_565 at 2 bytes per pixel instead of 4, and EXIF orientation applied.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        // 初始化View组件
        rootView = inflater.inflate(R.layout.view_collect_fragment, container, false);
        // 初始化控件
        afterLoginLayout = (LinearLayout) rootView.findViewById(R.id.after_login);
        beforeLoginLayout = (RelativeLayout) rootView.findViewById(R.id.before_login);
        listView = (ListView) rootView.findViewById(R.id.listView);
        // The adapter exists before any data arrives, so later loads only need
        // notifyDataSetChanged.
        adapter = new HistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        return rootView;
    }

    /**
     * 视图销毁时注销创建视图时注册的广播接收者
     */
    @Override
    public final void onDestroyView() {
        // Same activity as in onCreateView, which ties the registration to the view's lifetime.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate2");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * 根据登录状态切换界面，并重新加载历史记录
     */
    @Override
    public final void onResume() {
        super.onResume();
        Logger.log("HistoryOnResume");
        if (shareData == null) {// 节省资源
            shareData = new ShareData(getActivity());
        }
        // Read on every resume, so a login or logout elsewhere shows up when the user returns.
        username = shareData.getValue("username");

        // TextUtils.isEmpty treats null and "" alike as logged out.
        if (TextUtils.isEmpty(username)) {// 未登录
            afterLoginLayout.setVisibility(View.GONE);
            beforeLoginLayout.setVisibility(View.VISIBLE);
            Logger.log("gone_visible1");
            rootView.invalidate();
        } else {// 已登录
            beforeLoginLayout.setVisibility(View.GONE);
            afterLoginLayout.setVisibility(View.VISIBLE);
            Logger.log("gone_visible2");
            rootView.invalidate();
        }

        // 清空历史记录的数据集合
        infoList.clear();
        // 服务端查询历史记录接口
        String history_url = "http://203.0.113.10:8080/comic/mytest/Showhistory?username=" + username;
        // infoList was cleared above so the reply replaces the old rows; the request goes out in
        // either login state, with the username appended to the query as it is.
        a_2 httpUtils = new a_2();
        httpUtils.a(com.a.a.c.b.d.GET, history_url, new HistoryCallback(this));
    }
}
