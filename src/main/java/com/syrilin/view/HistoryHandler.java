/*
 * Drives the history list from handler messages: what 1 and 3 reload the list from the saved
 * history JSON, 2 selects every entry, 4 removes the selected entries locally and requests their
 * deletion on the server, and 5 reruns the fragment's onResume. All state lives on the fragment:
 * historyJson, the displayed infoList, selectedInfos keyed by position strings, and tempInfoList
 * as scratch space. adapter.notifyDataSetChanged is called after each list change, and other
 * message values are ignored.
 */
package com.syrilin.view;

import android.os.Handler;
import android.os.Message;

import com.a.a.a_2;
import com.syrilin.common.Info;
import com.syrilin.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class HistoryHandler
        extends Handler {
    final HistoryFragment fragment;

    HistoryHandler(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg) {
        String info_name;
        String info_category;
        String info_intro;
        String info_id;
        String info_price;
        String info_chapter;
        String info_path;

        switch (msg.what) {
        case 1:
            Logger.log("shoudao:2");
            // 清空数据
            fragment.infoList.clear();
            fragment.loadHistory(fragment.historyJson);
            fragment.adapter.notifyDataSetChanged();
            break;
        case 2:
            Logger.log("MessageReceived:3");
            // 全选响应
            // 清空数据
            fragment.infoList.clear();
            // 重新加载数据
            if (fragment.historyJson.contains("connent")) {
                try {
                    JSONObject jo = new JSONObject(fragment.historyJson);
                    JSONArray connent = jo.getJSONArray("connent");
                    Logger.log("connent:" + connent);
                    Logger.log("connentStr:" + connent.toString());
                    {
                        // 清空数据集合，否则刷新数据出现重复
                        fragment.infoList.clear();
                        
                        // Each entry needs all seven keys. A missing key throws, the rows parsed
                        // so far are kept, and the finally block still refreshes the adapter.
                        for (int i = 0; i < connent.length(); i++) {
                            JSONObject o = connent.getJSONObject(i);
                            Logger.log("oStr:" + o.toString());
                            info_id = o.getString("id");
                            info_name = o.getString("name");
                            info_chapter = o.getString("chapter");
                            info_path = o.getString("path");
                            info_price = o.getString("price");
                            info_intro = o.getString("intro");
                            info_category = o.getString("category");

                            Logger.log("id:" + info_id + "intro:" + info_intro);

                            Info info = new Info();

                            info.setId(info_id);
                            info.setName(info_name);
                            info.setChapter(info_chapter);
                            info.setPath(info_path);
                            info.setPrice(info_price);
                            info.setIntro(info_intro);
                            info.setCategory(info_category);
                            info.setRecommend("无数据");
                            // Type 1 marks an entry as selected: message 4 deletes type 1 entries
                            // on the server and keeps type 0 ones.
                            info.setType("1");

                            fragment.infoList.add(info);
                        }

                        // 避免中间数据重复，从infoList集合中取值给selectedInfos
                        fragment.selectedInfos.clear();
                        for (int i = 0; i < fragment.infoList.size(); i++) {
                            Info info = (Info) fragment.infoList.get(i);

                            // Keys are the infoList indices as strings, such as "0" and "1".
                            fragment.selectedInfos.put(i + "", info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            fragment.adapter.notifyDataSetChanged();
            break;
        case 3:
            Logger.log("MessageReceived:4");
            // 全不选响应
            // 清空数据
            fragment.infoList.clear();
            fragment.loadHistory(fragment.historyJson);
            fragment.adapter.notifyDataSetChanged();
            break;
        case 4:
            // 删除响应
            // 清空集合中的元素
            fragment.infoList.clear();
            // 从selectedInfos中取值到tempInfoList中
            fragment.tempInfoList.clear();
            Set<Map.Entry<String, Info>> entries = fragment.selectedInfos.entrySet();

            // Every selected entry is copied to tempInfoList in the map's iteration order. Because
            // infoList is rebuilt only from this copy, entries absent from selectedInfos also
            // disappear from the display.
            for (Iterator<Map.Entry<String, Info>> iterator = entries.iterator(); iterator.hasNext();) {
                Map.Entry<String, Info> me = iterator.next();
                Info value = me.getValue();
                // 往临时集合中添加值
                fragment.tempInfoList.add(value);
            }

            Logger.log("temp_infoList:" + fragment.tempInfoList.size());

            // 将type为0的info显示到界面
            for (int i = 0; i < fragment.tempInfoList.size(); i++) {
                Info info = (Info) fragment.tempInfoList.get(i);
                Logger.log("info.getType:" + info.getType());

                // For example, selected A (type 0), B (type 1) and C (type 0) leave infoList as
                // [A, C] and selectedInfos as {"0": A, "1": C}, and send one delete request for B.
                if (info.getType().equals("0")) {// 添加到还显示的list集合
                    fragment.infoList.add(info);
                }
            }

            Logger.log("infoListSize:" + fragment.infoList.size());
            // 保留的记录按新的位置重新放入selectedInfos
            fragment.selectedInfos.clear();
            for (int i = 0; i < fragment.infoList.size(); i++) {
                fragment.selectedInfos.put(i + "", fragment.infoList.get(i));
            }
            // 保存的服务器数据只留下保留的记录
            fragment.historyJson = CollectHandler.keptReply(fragment.historyJson, fragment.infoList);

            fragment.adapter.notifyDataSetChanged();
            Logger.log("doCancelHistory0:");

            // 对type为1的记录请求服务端删除
            for (int i = 0; i < fragment.tempInfoList.size(); i++) {
                Info info = (Info) fragment.tempInfoList.get(i);

                Logger.log("doCancelHistory1:" + info.getType());
                if (info.getType().equals("1")) {// 对type为1删除选中了的历史记录
                    // 服务端删除历史记录接口
                    String history_url = "http://203.0.113.10:8080/comic/mytest/History?username=" + fragment.username + "&id=" + info.getId() + "&state=1";
                    Logger.log("history_url00：" + history_url);
                    a_2 deletHistoryUtils = new a_2();
                    deletHistoryUtils.a(com.a.a.c.b.d.GET, history_url, new HistoryDeleteCallback(fragment));
                }
            }
            break;
        case 5:
            Logger.log("MessageReceived5:");
            // Calls the lifecycle method directly to rerun the fragment's resume logic.
            fragment.onResume();
            break;
        }
    }
}
