/*
 * Holds one billing point record and its per-store codes. load fills every field from a binary
 * stream as one int followed by twelve UTF strings, and the accessors and toString expose them.
 * The read order differs from the declaration order, with payMoney read before payID and unPayNo,
 * so the stream layout, not the field list, decides where each value comes from.
 */
package com.selvinix.happysg.entity;

import java.io.DataInputStream;
import java.io.IOException;

public class  PayInfoConfig
{
	private int id; // id
	private String payID; // 计费点
	private String unPayNo; // 未接通计费点
	/**
	 * Amounts stay strings exactly as read; anything that needs a number must parse them.
	 */
	private String payMoney; // 计费点金额
	private String payAlias; // 计费点位次
	private String payName;
	private String payName2;
	/**
	 * Reached through two accessor pairs, getMPaycode/setMPaycode and getmPaycode/setmPaycode,
	 * which both read and write this same field.
	 */
	private String mPaycode;
	private String payNoMiGu;
	private String payNoXiaomi;
	private String payNoLianXiang;
	private String payNoSamsung;
	private String payDesc;
	
	
	
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setPayID(String payID) {
		this.payID = payID;
	}

	public String getPayID() {
		return payID;
	}

	public void setUnPayNo(String unPayNo) {
		this.unPayNo = unPayNo;
	}

	public String getUnPayNo() {
		return unPayNo;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayAlias(String payAlias) {
		this.payAlias = payAlias;
	}

	public String getPayAlias() {
		return payAlias;
	}

	/**
	 * Declared apart from its getter, which sits next to getPayNoXiaomi; both use only
	 * payNoLianXiang.
	 */
	public void setPayNoLianXiang(String NoLianXiang) {
		this.payNoLianXiang = NoLianXiang;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getPayName() {
		return payName;
	}


	public void setPayName2(String payName2) {
		this.payName2 = payName2;
	}

	public String getPayName2() {
		return payName2;
	}

	public void setMPaycode(String mPaycode) {
		this.mPaycode = mPaycode;
	}

	public String getMPaycode() {
		return mPaycode;
	}

	public void setPayNoMiGu(String payNoMiGu) {
		this.payNoMiGu = payNoMiGu;
	}

	public String getPayNoMiGu() {
		return payNoMiGu;
	}

	public String getPayNoXiaomi() {
		return payNoXiaomi;
	}

	public String getPayNoLianXiang() {
		return payNoLianXiang;
	}

	public void setPayNoXiaomi(String payNoxiaomi) {
		this.payNoXiaomi = payNoxiaomi;
	}

	
	public String getmPaycode() {
		return mPaycode;
	}

	public void setmPaycode(String mPaycode) {
		this.mPaycode = mPaycode;
	}

	
	public String getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}
	
	public String getPayNoSamsung() {
		return payNoSamsung;
	}

	public void setPayNoSamsung(String payNoSamsung) {
		this.payNoSamsung = payNoSamsung;
	}
	public void load(DataInputStream dis)
	{
		try {
			// Each read advances the stream. If one throws, the fields read before it are already
			// set, the later ones keep their earlier values, and the exception is only printed.
			this.id = dis.readInt();
			this.payMoney = dis.readUTF();   //计费点金额
			this.payID = dis.readUTF();         // 计费点
			this.unPayNo = dis.readUTF();      //未接通计费点
			this.payAlias = dis.readUTF();//计费点位次
			this.payName= dis.readUTF();
			this.payName2= dis.readUTF();
			this.mPaycode= dis.readUTF();
			this.payNoMiGu= dis.readUTF();
			
			this.payNoXiaomi= dis.readUTF();
			this.payNoLianXiang = dis.readUTF();
			this.payNoSamsung = dis.readUTF();
			this.payDesc= dis.readUTF();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lists all thirteen fields in declaration order, not in the order load reads them.
	 */
	@Override
	public String toString() {
		return "PayInfoConfig [id=" + id + ", payID=" + payID + ", unPayNo="
				+ unPayNo + ", payMoney=" + payMoney + ", payAlias="
				+ payAlias + ", payName=" + payName + ", payName2=" + payName2
				+ ", mPaycode=" + mPaycode + ", payNoMiGu=" + payNoMiGu
				+ ", payNoXiaomi=" + payNoXiaomi + ", payNoLianXiang="
				+ payNoLianXiang + ", payNoSamsung=" + payNoSamsung
				+ ", payDesc=" + payDesc + "]";
	}
}
