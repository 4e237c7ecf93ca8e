/*
 * Reads and writes values in Android SharedPreferences, either in the default "config" file or in
 * a file named by the caller, and commits each write synchronously. Each save2Sp overload stores
 * one boolean, String, int or long under a key, and each get4Sp overload returns the stored value
 * or the given default. saveObject and getObject keep a rolling list of objects under one fixed
 * key, Java-serialized and Base64-encoded, and saveObject reads the current list through getObject
 * before it appends. All methods synchronize on the class, so within one process this
 * read-modify-write sequence does not interleave with other calls.
 */
package com.zalroro.PhoneInvert0325.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zalroro.PhoneInvert0325.entity.SolarControlerData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class SpUtil {
	public static final String CONFIG = "config";

	private SpUtil() {

	}

	/**
	 * commit writes before it returns, and its boolean result is ignored. The overloads below
	 * differ only in the value type and in whether the file is CONFIG or the config argument.
	 */
	public static synchronized void save2Sp(Context context, String key,
			boolean b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key,
			boolean b, String config) {
		SharedPreferences sp = context.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key,
			String b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key,
			String b, String config) {
		SharedPreferences sp = context.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key, int b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key,
			int b, String config) {
		SharedPreferences sp = context.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key, long b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, b);
		editor.commit();
	}

	public static synchronized void save2Sp(Context context, String key,
			long b, String config) {
		SharedPreferences sp = context.getSharedPreferences(config,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, b);
		editor.commit();
	}

	/**
	 * Returns defulat when the key is absent. A key stored under another type makes
	 * SharedPreferences throw ClassCastException.
	 */
	public static synchronized int get4Sp(Context context, String key,
			int defulat) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		return sp.getInt(key, defulat);
	}

	public static synchronized int get4Sp(Context context, String key,
			int defulat, String conf) {
		SharedPreferences sp = context.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		return sp.getInt(key, defulat);
	}

	public static synchronized boolean get4Sp(Context context, String key,
			boolean b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, b);
	}

	public static synchronized boolean get4Sp(Context context, String key,
			boolean b, String conf) {
		SharedPreferences sp = context.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, b);
	}

	public static synchronized String get4Sp(Context context, String key,
			String b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		return sp.getString(key, b);
	}

	public static synchronized String get4Sp(Context context, String key,
			String b, String conf) {
		SharedPreferences sp = context.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		return sp.getString(key, b);
	}

	public static synchronized long get4Sp(Context context, String key, long b) {
		SharedPreferences sp = context.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		return sp.getLong(key, b);
	}

	public static synchronized long get4Sp(Context context, String key,
			long b, String conf) {
		SharedPreferences sp = context.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		return sp.getLong(key, b);
	}

	/**
	 * Every object list uses this one key, so separate lists need separate conf file names.
	 */
	private static final String SAVETAG = "list";

	/**
	 * Appends object to the list stored in conf and rewrites the whole list. The cast in the log
	 * call requires object to be a SolarControlerData, otherwise ClassCastException is thrown
	 * before anything is stored.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized void saveObject(Object object, Context mContext,
			String conf) {
		SharedPreferences mPerferences = mContext.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPerferences.edit();

		MLog.e("SpUtil", ((SolarControlerData) object).toString());
		List<Object> list = getObject(mContext, conf);
		// getObject yields null whenever no list could be read, so a new list starts here.
		if (list == null) {
			list = new ArrayList<Object>();
		} else if (list.size() == 5) {
			list.remove(0);
		}

		list.add(object);
		// 创建字节输出流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Java serialization requires every element to be Serializable. A failed write is only
		// printed, and putString is never reached, so the stored list stays as it was.
		try {
			// 创建对象输出流，并封装字节流
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// 将对象写入字节流
			oos.writeObject(list);
			// 将字节流编码成base64的字符串
			String strList = new String(Base64.encode(baos.toByteArray(),
					Base64.DEFAULT));
			// The new encoding replaces the previous list under SAVETAG in full.
			editor.putString(SAVETAG, strList);
			editor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decodes the Base64 string under SAVETAG and deserializes it back into a list. Stream, I/O
	 * and missing-class errors are printed and give null instead of an exception. A stored object
	 * that is not a List raises an uncaught ClassCastException at the cast.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized List<Object> getObject(Context context, String conf) {
		SharedPreferences mPerferences = context.getSharedPreferences(conf,
				Context.MODE_PRIVATE);
		List<Object> list;
		// 将字符串转换成二进制数据
		String base64List = mPerferences.getString(SAVETAG, "");
		// Android's Base64.decode throws IllegalArgumentException on malformed input, and nothing
		// here catches it.
		byte[] buffer = Base64.decode(base64List.getBytes(), Base64.DEFAULT);
		// 通过字节数组实例化一个字节数组输入流
		ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
		try {
			// 接着用这个构造一个 ObjectInputStream对象
			ObjectInputStream ois = new ObjectInputStream(bais);
			// 通过readObject方法将流中的对象取出并转换为相应的对象
			list = (List<Object>) ois.readObject();
			ois.close();
			return list;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				// 关闭流
				bais.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after one of the caught exceptions.
		return null;
	}

}
