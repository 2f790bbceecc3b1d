/*
 * Applies list actions to the shared state of a CollectionFragment. That state is infoList (the
 * rows shown), infoMap (rows keyed by position), tempInfoList and the saved server reply
 * collectJson, and each handled case ends by notifying the adapter. Codes 1 and 3 reload the list
 * through loadCollect. Code 2 rebuilds every book from collectJson with type "1". Code 4 keeps
 * only books of type "0", trims collectJson to them through keptReply, and sends one GET request
 * per book whose type ends in "1".
 */
package com.syrilin.view;

import android.os.Handler;
import android.os.Message;

import com.a.a.a_2;
import com.a.a.c.b.d;
import com.syrilin.common.Info;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

final class CollectHandler extends Handler {
	
	CollectHandler(final CollectionFragment fragment) {
		collectFragment = fragment;
	}
	
	final CollectionFragment collectFragment;
	
	
	/** 服务器数据中只留下id还在kept中的书，collectJson和historyJson共用 */
	static String keptReply(String json, List kept) {
		try {
			JSONObject reply = new JSONObject(json);
			JSONArray books = reply.getJSONArray("connent");
			JSONArray keptBooks = new JSONArray();
			// Walks the server array in its own order and keeps each entry whose id matches any
			// kept Info, so each entry is added at most once. For example, server ids a,b,c with
			// kept ids c,a give a,c, and an empty kept list gives an empty array.
			for (int i = 0; i < books.length(); i++) {
				for (Object info : kept) {
					if (((Info) info).getId().equals(books.getJSONObject(i).getString("id"))) {
						keptBooks.put(books.get(i));
						break;
					}
				}
			}
			reply.put("connent", keptBooks);
			return reply.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return json;
		}
	}

	@Override
	public final void handleMessage(final Message msg) {
		// The codes come from CollectReceiver's broadcasts, and any other code does nothing.
		switch (msg.what) {
		case 1:
			Logger.log("Handler:1");
			// 刷新数据
        	collectFragment.infoList.clear();
        	collectFragment.loadCollect(collectFragment.collectJson);
        	collectFragment.adapter.notifyDataSetChanged();
			break;
		case 2:
			Logger.log("Handler:2");
			collectFragment.infoList.clear();
				// Without the key the list stays cleared and only the adapter is notified.
				if(collectFragment.collectJson.contains("connent"))
					try {
						JSONArray connent = new JSONObject(collectFragment.collectJson).getJSONArray("connent");
						Logger.log("connent:"+connent);
						Logger.log("connentStr:"+connent.toString());
						collectFragment.infoList.clear();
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
				        	info.setRecommend("无数据");
				        	// Every parsed book starts as type "1". Case 4 drops books of type "1"
				        	// from the list and sends a removal request for each of them.
				        	info.setType("1");
				    		collectFragment.infoList.add(info);
						}
						// Keys are the row positions as strings ("0", "1", ...), matching infoList
						// indexes, and case 4 reads them back.
						collectFragment.infoMap.clear();
						for(int i = 0;i < collectFragment.infoList.size(); i++){
							Info info =(Info)collectFragment.infoList.get(i);
							collectFragment.infoMap.put(i+"", info);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}finally{
						
			        	// This also runs when parsing fails partway, so rows added before the bad
			        	// entry are still shown.
			        	collectFragment.adapter.notifyDataSetChanged();
					}
				collectFragment.adapter.notifyDataSetChanged();
			break;
		case 3:
			Logger.log("Handler:3");
			collectFragment.infoList.clear();
        	collectFragment.loadCollect(collectFragment.collectJson);
        	collectFragment.adapter.notifyDataSetChanged();
			break;
		case 4:
			Logger.log("Handler:4");
			collectFragment.infoList.clear();
			collectFragment.tempInfoList.clear();
			// Copies the infoMap values in the map's own iteration order before infoMap is rebuilt
			// below.
			for (Map.Entry entry : (Set<Map.Entry>) collectFragment.infoMap.entrySet()) {
				Info info = (Info)entry.getValue();
				//判断信息条数在收藏的那个界面，0为收藏1为取消收藏
				collectFragment.tempInfoList.add(info);
			}
			
			Logger.log("temp_infoList:"+collectFragment.tempInfoList.size());
			
			for(int i = 0; i < collectFragment.tempInfoList.size(); i++){
				Info localInfo =(Info)collectFragment.tempInfoList.get(i);
				if(localInfo.getType().equals("0")){
					collectFragment.infoList.add(localInfo);
				}
			}
			Logger.log("infoListSize:"+collectFragment.infoList.size());
			// 保留的书按新的位置重新放入infoMap
			collectFragment.infoMap.clear();
			for(int i = 0; i < collectFragment.infoList.size(); i++){
				collectFragment.infoMap.put(i+"", collectFragment.infoList.get(i));
			}
			// 保存的服务器数据只留下保留的书
			collectFragment.collectJson = keptReply(collectFragment.collectJson, collectFragment.infoList);

			collectFragment.adapter.notifyDataSetChanged();

			//将未收藏的执行请求并将其从服务器数据中删除			
			for(int j = 0; j < collectFragment.tempInfoList.size(); j++){
				Info localInfo =(Info)collectFragment.tempInfoList.get(j);			
				if(localInfo.getType().endsWith("1")){
					// The list and collectJson are already updated before any reply arrives, and
					// each removed book gets its own request carrying the username, the book id
					// and state=1.
					String url = "http://203.0.113.10:8080/service/mytest/Collect"+"?username="+collectFragment.username+"&id="+localInfo.getId()+"&state="+1;
					// 发出 GET 请求
					a_2 client = new a_2();
					// Each request uses a new client and a CollectionDeleteCallback bound to the
					// same fragment.
					client.a(d.GET, url, new CollectionDeleteCallback(collectFragment));
				}
			}
			break;

		default:
			break;
		}
	}

}
