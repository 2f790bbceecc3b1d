/*
 * Settings screen. On creation it seeds five toggle preferences to "0" when all five are empty,
 * and sums the internal cache size with the external one when external storage is mounted. It also
 * reads the free and total space of the data directory and shows the open or close icon for each
 * toggle from its stored value. The size helpers walk directories recursively, and formatSize
 * turns a byte count into a two-decimal KB/MB/GB/TB string. Each row's click goes to its own
 * listener object built with this activity, which can reach the package-visible icon and text
 * fields.
 */
package com.syrilin.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrilin.R;
import com.syrilin.util.Logger;

import java.io.File;
import java.math.BigDecimal;

/*
 * 更多
 * */
public class SetMenuView extends BaseActivity {
	private LinearLayout updateRemindLayout;//更新提醒
	private LinearLayout cartoonRecommendLayout;//漫画推荐
	private LinearLayout wifiDownloadLayout;//wifi下载
	private LinearLayout netStateLayout;//无流量
	private LinearLayout noWifiLayout;//无wifi不下载
	private LinearLayout clearCacheLayout;//清除缓存
	private Button logoutButton;//退出
	ImageView updateRemindOpenIcon;//更新提醒开
	ImageView updateRemindCloseIcon;//更新提醒关
	ImageView cartoonRecommendOpenIcon;//开关图标 开
	ImageView cartoonRecommendCloseIcon;//开关图标 关
	ImageView wifiDownloadOpenIcon;//开关图标 开
	ImageView wifiDownloadCloseIcon;//开关图标 关
	ImageView netStateOpenIcon;//开关图标 开
	ImageView netStateCloseIcon;//开关图标 关
	ImageView noWifiOpenIcon;//开关图标 开
	ImageView noWifiCloseIcon;//开关图标 关
	TextView cacheSizeText;//缓存大小
	private TextView storeRoomText;//存储空间
	private TextView storePathText;//路径
	/**
	 * Starts as "", so the cache text shows empty when the size computation below throws.
	 */
	private String cacheSize="";//缓存大小
	private String internalSize;//剩余空间大小
	private String totalSize;//存储空间总大小
	private String filePath;//文件路径
	/**
	 * 装换文件大小
	 * */
	private static String formatSize(double d){
		// Divides by 1024 one step at a time and stops at the first unit where the value is under
		// 1024. For example, 1536 bytes gives kb 1.5 and m under 1, so the result is "1.50KB".
		double kb=d/1024;
		String result="";
		if(kb<1){
			 // Below 1024 bytes the raw double is printed unrounded, so 512 gives "512.0Byte".
			 result=d+"Byte";
		}else{
			double m=kb/1024;
			if (m<1) {
				// Building from Double.toString makes BigDecimal round the shortest decimal form
				// of the double rather than its exact binary value.
				BigDecimal bigDecimal=new BigDecimal(Double.toString(kb));
				result=bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"KB";
			}else{
				double g=m/1024;
				if (g<1) {
					BigDecimal bigDecimal=new BigDecimal(Double.toString(m));
					result=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"MB";
				}else{
					double t=g/1024;
					if (t<1) {
						BigDecimal bigDecimal=new BigDecimal(Double.toString(g));
						result=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"GB";
					}else{
						// Values of 1024 GB and above all stay in TB, however large they are.
						BigDecimal bigDecimal=new BigDecimal(t);
						result=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"TB";
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 删除文件
	 * */
	private boolean deleteFile(File myFile){
		// Deletes children depth-first before the directory itself, because a non-empty directory
		// can't be deleted. The first failed delete stops the walk and returns false, leaving the
		// remaining entries in place. A plain file goes straight to delete.
		if (null != myFile && myFile.isDirectory()) {
			String[] childFilePaths = myFile.list();
			for (int i = 0; i < childFilePaths.length; i++) {
				if (!deleteFile(new File(myFile, childFilePaths[i])))
					return false;
			}
		}
		return myFile.delete();
	}

	/**
	 * 获取文件大小
	 * */
	private long getDirSize(File file){
		long length=0;
		try{
			// listFiles returns null for a non-directory or unreadable path. The loop then throws,
			// the catch logs it, and the method returns what was summed so far, so such a subtree
			// counts as 0. Directory entries themselves add no length.
			File files[]=file.listFiles();
			for(int i=0,maxi=files.length;i<maxi;i++)
			{
				if(files[i].isDirectory())
					length+=getDirSize(files[i]);
				else
					length+=files[i].length();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return length;
	}

	/**
	 * 清除缓存
	 * */
	public final void clearCache(Context context) {
		// Removes the internal cache directory with all its contents, and the external one only
		// when external storage is mounted.
		File cache = context.getCacheDir();
		deleteFile(cache);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			deleteFile(context.getExternalCacheDir());
	}
	
	public void backView(View v){
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
		
	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_set);
		//初始化开关状体
		if(TextUtils.isEmpty(shareData.getValue("update_remaind"))
				&&TextUtils.isEmpty(shareData.getValue("cartoon_recommend"))
				&&TextUtils.isEmpty(shareData.getValue("wifi_download"))
				&&TextUtils.isEmpty(shareData.getValue("net_state"))
				&&TextUtils.isEmpty(shareData.getValue("no_wifi"))){
			// Runs only when all five keys are empty. A stored value for any one key leaves all
			// five unchanged. "0" is the value the checks below show as the open icon.
			shareData.putValue("update_remaind", "0");
			shareData.putValue("cartoon_recommend", "0");
			shareData.putValue("wifi_download", "0");
			shareData.putValue("net_state", "0");
			shareData.putValue("no_wifi", "0");
		}
		/*获取缓存大小*/
		try {
			// Any exception here, including from the external lookup, is logged and leaves
			// cacheSize as "".
			long length=getDirSize(context.getCacheDir());
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				cacheSize=formatSize(length+getDirSize(context.getExternalCacheDir()));
			}else{
				cacheSize=formatSize(length);
			}
			Logger.log("cach_size:"+cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*获取文件路径，外部存储不可用时为内部缓存目录*/
		File cacheDir=getExternalCacheDir();
		String file_dir=(cacheDir!=null?cacheDir:getCacheDir()).getAbsolutePath();
		Logger.log("file_dir:"+file_dir);
		filePath=file_dir;
		/*剩余存储空间*/
		String path = Environment.getDataDirectory().getPath();
		// Free space is block size times available blocks on the data partition. For example,
		// 4096-byte blocks × 262144 available blocks = 1073741824 bytes, shown as "1.00GB".
		StatFs statFs = new StatFs(path);
		long blockSize=statFs.getBlockSize();
		long blockCounts=statFs.getAvailableBlocks();
		String format_size=formatSize(blockSize*blockCounts);
		Logger.log("internalSize:"+format_size);
		internalSize=format_size;
		/*总共存储空间*/
		String path_total = Environment.getDataDirectory().getPath();
		// Same path as above, but uses getBlockCount instead of the available blocks.
		StatFs statFs_total = new StatFs(path_total);
		long blockSize_total=statFs_total.getBlockSize();
		long totalBlockCounts=statFs_total.getBlockCount();
		String Totalformat_size=formatSize(blockSize_total*totalBlockCounts);
		Logger.log("Totalformat_size"+Totalformat_size);
		totalSize=Totalformat_size;
		logoutButton=(Button) findViewById(R.id.bt_logout);//退出
		updateRemindLayout=(LinearLayout) findViewById(R.id.ll_update_remaind);//更新提醒
		cartoonRecommendLayout=(LinearLayout) findViewById(R.id.ll_cartoon_recommend);//漫画推荐
		wifiDownloadLayout=(LinearLayout) findViewById(R.id.ll_wifi_download);//wifi下载
		netStateLayout=(LinearLayout) findViewById(R.id.ll_net_state);//无流量
		noWifiLayout=(LinearLayout) findViewById(R.id.ll_no_wifi);//无wifi不下载
		clearCacheLayout=(LinearLayout) findViewById(R.id.ll_clear_cache);//清除缓存
		cacheSizeText=(TextView) findViewById(R.id.tv_cache_size);//缓存大小
		storeRoomText=(TextView) findViewById(R.id.store_room);//存储空间
		storePathText=(TextView) findViewById(R.id.store_path);//路径
		updateRemindOpenIcon=(ImageView) findViewById(R.id.ig_update_remaind_open);//更新提醒开
		updateRemindCloseIcon=(ImageView) findViewById(R.id.ig_update_remaind_close);//更新提醒关
		cartoonRecommendOpenIcon=(ImageView) findViewById(R.id.ig_cartoon_recommend_open);//开关图标 开
		cartoonRecommendCloseIcon=(ImageView) findViewById(R.id.ig_cartoon_recommend_close);//开关图标 关
		wifiDownloadOpenIcon=(ImageView) findViewById(R.id.ig_wifi_download_open);//开关图标 开
		wifiDownloadCloseIcon=(ImageView) findViewById(R.id.ig_wifi_download_close);//开关图标 关
		netStateOpenIcon=(ImageView) findViewById(R.id.ig_net_state_open);//开关图标 开
		netStateCloseIcon=(ImageView) findViewById(R.id.ig_net_state_close);//开关图标 关
		noWifiOpenIcon=(ImageView) findViewById(R.id.ig_no_wifi_open);//开关图标 开
		noWifiCloseIcon=(ImageView) findViewById(R.id.ig_no_wifi_close);//开关图标 关
		//按图标状态
		if (shareData.getValue("update_remaind").equals("0")) {//更新提醒
			// For each of the five toggles, a stored "0" shows the open icon and hides the close
			// one; any other value does the reverse.
			updateRemindOpenIcon.setVisibility(View.VISIBLE);
			updateRemindCloseIcon.setVisibility(View.GONE);
		}else {
			updateRemindOpenIcon.setVisibility(View.GONE);
			updateRemindCloseIcon.setVisibility(View.VISIBLE);
		}
		if (shareData.getValue("cartoon_recommend").equals("0")) {//漫画推荐
			cartoonRecommendOpenIcon.setVisibility(View.VISIBLE);
			cartoonRecommendCloseIcon.setVisibility(View.GONE);
		}else {
			cartoonRecommendOpenIcon.setVisibility(View.GONE);
			cartoonRecommendCloseIcon.setVisibility(View.VISIBLE);
		}
		if (shareData.getValue("wifi_download").equals("0")) {//wifi下载
			wifiDownloadOpenIcon.setVisibility(View.VISIBLE);
			wifiDownloadCloseIcon.setVisibility(View.GONE);
		}else {
			wifiDownloadOpenIcon.setVisibility(View.GONE);
			wifiDownloadCloseIcon.setVisibility(View.VISIBLE);
		}
		if (shareData.getValue("net_state").equals("0")) {//省流量
			netStateOpenIcon.setVisibility(View.VISIBLE);
			netStateCloseIcon.setVisibility(View.GONE);
		}else {
			netStateOpenIcon.setVisibility(View.GONE);
			netStateCloseIcon.setVisibility(View.VISIBLE);
		}
		if (shareData.getValue("no_wifi").equals("0")) {//无wifi不下载
			noWifiOpenIcon.setVisibility(View.VISIBLE);
			noWifiCloseIcon.setVisibility(View.GONE);
		}else {
			noWifiOpenIcon.setVisibility(View.GONE);
			noWifiCloseIcon.setVisibility(View.VISIBLE);
		}
		cacheSizeText.setText(cacheSize);
		// Shows free over total, for example "(剩余1.00GB/32.00GB)".
		storeRoomText.setText("(剩余"+internalSize+"/"+totalSize+")");
		storePathText.setText(filePath);
		// Each row gets its own listener object, each constructed with this activity.
		clearCacheLayout.setOnClickListener(new CacheClearListener(this));//清除缓存
		updateRemindLayout.setOnClickListener(new UpdateRemindToggleListener(this));//更新提醒
		cartoonRecommendLayout.setOnClickListener(new CartoonRecommendToggleListener(this));//漫画推荐
		wifiDownloadLayout.setOnClickListener(new WifiDownloadToggleListener(this));//wifi下载
		netStateLayout.setOnClickListener(new NetStateToggleListener(this));//省流量
		noWifiLayout.setOnClickListener(new NoWifiToggleListener(this));//无wifi不下载
		logoutButton.setOnClickListener(new LogoutListener(this));//退出
		Logger.log("usernamevalue:"+shareData.getValue("username"));
	}
	
}
