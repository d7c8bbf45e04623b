/*
 * Loads the banned-word list from a data file once and answers whether text contains any of those
 * words. getInstance builds the single instance, gives it a context and runs init, which skips a
 * header id and version, reads a record count into _num and then loads that many Badword records.
 */
package com.selvinix.happysg.biz;

import android.content.Context;
import android.util.Log;

import com.selvinix.happysg.entity.Badword;
import com.selvinix.happysg.util.XDReader;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 脏乱语言功能
 */
public class BadwordsBiz extends XDReader {
	private static BadwordsBiz instance;
	private static final String fileName = "Data/Text/bad_word_data.xd";
	//用户脏乱词汇列表
	public List<Badword> badwordsList;
	public int _num;

	public BadwordsBiz()
	{
		// Any direct construction also replaces the shared instance that getInstance returns.
		instance = this;
		badwordsList = new ArrayList<Badword>();
		_num = 0;
	}

	/**
	 * The context is used only on the first call; later calls ignore c.
	 */
	public static BadwordsBiz getInstance(Context c)
	{
		if (instance == null)
		{
			instance = new BadwordsBiz();
			instance.setmContext(c);
			instance.init();
		}
		return instance;
	}

	@Override
	public void init()
	{
		badwordsList.clear();
		DataInputStream dis = getXdFile(fileName);
		try 
		{
			Badword sdPo;
			dis.readInt();	//配置id
			dis.readUTF();	//配置版本信息
			_num = dis.readInt();		//记录大小
			// If a read fails partway, the words already loaded stay in the list and _num still
			// holds the header count; the stream is closed either way.
			for (int i = 0; i < _num; i++) {
				sdPo = new Badword();
				sdPo.load(dis);
				badwordsList.add(sdPo);
			}
			Log.i(TAG, "解析文件:" + fileName + "成功.");
		} catch (Exception e) {
			Log.e(TAG, "解析文件:" + fileName + "失败.", e);
		}finally{
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	* @Title: isBadwords 
	* @Description:  判定str是否包含脏话
	* @param str
	* @return true 有脏话，否则false
	 */
	public boolean isBadwords(String str)
	{
		// Substring match: a listed word ab matches xaby. An empty list gives false.
		for (int i = 0; i < badwordsList.size(); i++)
		{
			if (str.contains(badwordsList.get(i).getWordText()))
				return true;
		}
		return false;
	}
}
