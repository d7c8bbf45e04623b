/*
 * Base for readers of .xd config files kept in the app's assets. A subclass calls setmContext
 * first, then implements init(), usually by passing a file name and a RecordReader to readRecords.
 * readRecords opens the stream through getXdFile, skips the header, and hands the stream to the
 * RecordReader once per record. A missing file or a broken record is logged, not thrown.
 */
package com.selvinix.happysg.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * .xd配置文件读取基类：文件在assets中，子类在init中按记录格式解析
 */
public abstract class XDReader {
    /**
     * Uses the runtime class, so log lines carry the subclass name, not XDReader.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    public void setmContext(Context context) {
        mContext = context;
    }

    /**
     * 打开assets中的配置文件；打不开时返回空流，由子类的解析报告失败
     */
    public DataInputStream getXdFile(String fileName) {
        try {
            // mContext must already be set through setmContext; otherwise this line throws before
            // the try can catch anything.
            return new DataInputStream(mContext.getAssets().open(fileName));
        } catch (IOException e) {
            Log.e(TAG, "打开文件:" + fileName + "失败.", e);
            // With an empty stream, the first readInt in readRecords hits end of file; that is
            // logged as a parse failure.
            return new DataInputStream(new ByteArrayInputStream(new byte[0]));
        }
    }

    public abstract void init();

    /**
     * 读取配置文件：int配置id、UTF版本、int记录数，然后逐条交给reader；读取失败时记录日志
     */
    protected void readRecords(String fileName, RecordReader reader) {
        DataInputStream dis = getXdFile(fileName);
        try {
            dis.readInt();	//配置id
            dis.readUTF();	//配置版本信息
            // A count of zero or below skips the loop. Each reader.read call must consume exactly
            // one record, or the following records are read out of step.
            int num = dis.readInt();	//记录大小
            for (int i = 0; i < num; i++) {
                reader.read(dis);
            }
        } catch (IOException e) {
            // Records read before the failure stay applied; the rest are dropped.
            Log.e(TAG, "解析文件:" + fileName + "失败.", e);
        } finally {
            try {
                dis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected interface RecordReader {
        void read(DataInputStream dis) throws IOException;
    }
}
