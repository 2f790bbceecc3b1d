/*
 * Shows the logged-in user's collected books as a selectable list, or a pre-login layout when no
 * username is stored. Each onResume reads the username, switches layouts, empties infoList and
 * passes a request with a CollectionCallback to a_2.a. loadCollect turns a JSON reply into Info
 * rows and refreshes the adapter. infoList backs the rows, and infoMap maps each position string
 * to the same Info objects. Broadcasts ending in "0" reach CollectReceiver only while the view
 * exists, from onCreateView to onDestroyView.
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
import com.a.a.c.b.d;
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

public final class CollectionFragment extends android.support.v4.app.Fragment {
	/**
	 * 根布局文件
	 */
	View rootView;
	/**
	 * 列表
	 */
	private ListView listView;
	/**
	 * Registered on the host activity in onCreateView and unregistered in onDestroyView;
	 * unregistering a receiver that was never registered throws IllegalArgumentException, so the
	 * two calls must stay paired.
	 */
	private BroadcastReceiver receiver = new CollectReceiver(this);
	/**
	 * 登录前的布局
	 */
	private RelativeLayout beforeLoginLayout;
	/**
	 * 登录的布局
	 */
	private LinearLayout afterLoginLayout;
	/**
	 * 存放书信息
	 */
	List infoList = new ArrayList();
	/**
	 * 用户名
	 */
	String username;

	private List pendingList = new ArrayList();
	String collectJson;
	/**
	 * Insertion-ordered map from a row position as a string ("0", "1", ...) to that row's Info;
	 * loadCollect fills it with every row, and the click listener puts entries again by position.
	 */
	Map infoMap = new LinkedHashMap();
	List tempInfoList = new ArrayList();
	Handler handler = new CollectHandler(this);
	/**
	 * 共享数据类
	 */
	private ShareData shareData;

	/**
	 * 解析json函数
	 */

	public final void loadCollect(String json) {
		// Only a reply containing the text "connent" is parsed; any other reply leaves the list as
		// it is and skips the adapter refresh. A null json throws NullPointerException here.
		if (json.contains("connent"))
			try {
				// Each array element must have all seven string fields; a missing one makes
				// getString throw JSONException, and the elements added before it stay in
				// infoList.
				JSONArray connent = new JSONObject(json).getJSONArray("connent");
				Logger.log("connent:"+connent);
				Logger.log("connentStr:"+connent.toString());
				for(int i=0;i<connent.length();i++){
					JSONObject oStr= connent.getJSONObject(i);
					Logger.log("oStr:"+oStr.toString());
					String id=oStr.getString("id");
					String name=oStr.getString("name");
		        	String chapter=oStr.getString("chapter");
		        	String path=oStr.getString("path");
		        	String price=oStr.getString("price");
		        	String intro=oStr.getString("intro");
		        	String category=oStr.getString("category");
		        	Logger.log("id:"+id+"intro:"+intro);
		        	Info info = new Info();
		        	info.setId(id);
		        	info.setName(name);
		        	info.setChapter(chapter);
		        	info.setPath(path);
		        	info.setPrice(price);
		        	info.setIntro(intro);
		        	info.setCategory(category);		        
		        	// recommend gets a fixed placeholder, and type starts at "0", the unselected
		        	// state that the click listener flips to "1".
		        	info.setRecommend("无数据");
		        	info.setType("0");//不选的状态
		    		// Rows are appended, not replaced; onResume clears infoList before each
		    		// request, so one reply gives one copy of each book.
		    		infoList.add(info);
				}
				// infoMap is rebuilt from the whole list, so with three rows its keys are "0", "1"
				// and "2", each pointing at the same Info object held in infoList.
				infoMap.clear();
				for(int i = 0;i < infoList.size(); i++){
					Info info =(Info)infoList.get(i);
					infoMap.put(i+"", info);
				}
					
						
	        	} catch (JSONException e) {
	        		// On a parse failure the stack trace is printed and a short toast shown; the
	        		// return below still runs the finally block, so the adapter shows whatever
	        		// rows were added before the error.
	        		e.printStackTrace();
	        		Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
	        		return;
	        	}finally{
	        		
		        	  // Runs on success and failure alike; adapter is only set in onCreateView, so
		        	  // loadCollect must only be called after the view exists.
		        	  adapter.notifyDataSetChanged();
	        	}
					
	}
	CollectionAdapter adapter;
	/**
	 * Created only in the branch of onCreateView that performs the image loader's one-time setup.
	 */
	CollectionCoverListener imageListener;
	/**
	 * 图片加载参数与配置
	 */
	DisplayImageOptions requestConfig;
	/**
	 * 图片加载器
	 */
	ImageLoader imageLoader;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		Logger.log("onCreateView");
		IntentFilter intentFilter = new IntentFilter();
		// All four actions carry the suffix "0"; HistoryFragment listens for the same names ending
		// in "1", so each broadcast reaches one list.
		intentFilter.addAction("cancel_delete0");
		intentFilter.addAction("ll_select_all0");
		intentFilter.addAction("ll_cancel_select_all0");
		intentFilter.addAction("ll_delete0");
		this.getActivity().registerReceiver(this.receiver, intentFilter);
		this.imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so only the first fragment to get here
		// configures it: thread priority NORM_PRIORITY - 2 = 5 - 2 = 3, three worker threads,
		// MD5-named disk cache files, and LIFO order so the most recently requested covers load
		// first.
		if (!this.imageLoader.isInited()) {
			ImageLoaderConfiguration localImageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
					getActivity().getApplicationContext()).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().threadPoolSize(3)
					.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(localImageLoaderConfiguration);
			this.imageListener = new CollectionCoverListener();
		}
		// Display options are rebuilt on every view creation: covers are cached in memory and on
		// disk, a recycled ImageView is cleared before loading, EXIF orientation is applied, and
		// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
		this.requestConfig = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		rootView = inflater.inflate(R.layout.view_collect_fragment, container,false);
		///获取布局
		afterLoginLayout = (LinearLayout)rootView.findViewById(R.id.after_login);
		beforeLoginLayout = (RelativeLayout)rootView.findViewById(R.id.before_login);
		Logger.log("username:"+username);
		//listView
		listView = (ListView)rootView.findViewById(R.id.listView);
		// The adapter is created before any data arrives, so later loads only need
		// notifyDataSetChanged; it and the click listener read this fragment's fields.
		adapter = new CollectionAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectionItemClickListener(this));
		return rootView;
	}

	/**
	 * 视图销毁时注销创建视图时注册的广播接收者
	 */
	@Override
	public final void onDestroyView() {
		// Unregisters from the same activity used for registration in onCreateView.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("onCreate1");
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.log("onActivityCreated1");
	}
	
	@Override
	public final void onStart() {
		Logger.log("onStart");
		super.onStart();
	}

	/**
	 * 每次该fragment获得焦点就刷新一次数据
	 */
	@Override
	public final void onResume() {
		Logger.log("CollectFragment1:");
		super.onResume();
		Logger.log("CollectOnResume");
		//判断登录前与登录后各变化
		if (shareData == null) {
			shareData = new ShareData(getActivity());
		}
		// The username is read again on every resume, so a login or logout elsewhere takes effect
		// when the user returns here.
		username = shareData.getValue("username");
		// TextUtils.isEmpty treats both null and "" as logged out and shows the pre-login layout.
		if (TextUtils.isEmpty(username)) {
			//返回登录前界面
			beforeLoginLayout.setVisibility(View.VISIBLE);
			afterLoginLayout.setVisibility(View.GONE);
			rootView.invalidate();
		} else {
			//返回登录后界面
			beforeLoginLayout.setVisibility(View.GONE);
			afterLoginLayout.setVisibility(View.VISIBLE);
			rootView.invalidate();
		}
		//获取数据并加载数据并显示
		infoList.clear();
    	// infoList was emptied just above so the reply's rows replace the old ones; the username
    	// is appended to the query as it is, and the request goes out in either login state.
    	String url = "http://203.0.113.10:8080/service/mytest/Mycollect"+"?username="+ username;

	    // 发出 GET 请求
	    a_2 client = new a_2();
	    client.a(d.GET, url, new CollectionCallback(this));
		
	}

}
