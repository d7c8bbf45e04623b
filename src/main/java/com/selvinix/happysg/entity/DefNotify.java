/*
 * Holds one notification definition read from a binary stream. load fills the fields in a fixed
 * order that must match the file layout exactly.
 */
package com.selvinix.happysg.entity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;

public class DefNotify implements Serializable {
    private static final long serialVersionUID = 1516479501041966544L;
    public int          _id;          //id
    public String       _sound;       //声音类型
    public int         _type;    //提示勾选创建
    public String       _title;       //提示标题
    public String       _content;     //提示内容
    public int          _timeType;   //提示时间类型
    public String       _time;        //提示时间
    public int         _delay;       //提示延迟时间
    public int         _interval;    //重复间隔时间


    public void load(DataInputStream dis)
    {
        // The read order is int, UTF, int, UTF, UTF, int, UTF, int, int. If a read throws, the
        // error is only printed, and the fields after it keep their earlier values.
        try {
            _id    = dis.readInt();//id
            _sound = dis.readUTF();         //声音类型
            _type    = dis.readInt();//提示勾选创建
            _title = dis.readUTF();         //提示标题
            _content = dis.readUTF();       //提示内容
            
            _timeType    = dis.readInt();	//提示时间类型
            _time    = dis.readUTF();		//提示时间点
            _delay    = dis.readInt();		//提示延迟时间
            _interval    = dis.readInt();	//重复间隔时间
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
