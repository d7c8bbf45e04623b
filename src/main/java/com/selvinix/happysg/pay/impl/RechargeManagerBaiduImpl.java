/*
 * Runs in-game purchases: it picks a carrier or channel payment SDK, obtains an order number,
 * starts the payment and records the result against that order on the game server.
 * initSDK(Activity) must run first, because it sets the activity, the server manager, the carrier
 * manager, the channel manager and both request handlers. A purchase enters through onRecharge,
 * which posts the product id to mHandler. The handler checks the id and the network, then goes
 * through initSDKInfo(int) and payBy_SIM_Type to an order number, taken from the server reply via
 * cSendHttpCallback or built locally. pay() then hands off to a channel manager or to SMS billing,
 * and onPayEndCallback reports the outcome and updates the order status. The isPaying flag allows
 * only one purchase at a time.
 */
package com.selvinix.happysg.pay.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import com.selvinix.happysg.activity.AppActivity;
import com.selvinix.happysg.baidu.R;
import com.selvinix.happysg.entity.PayInfoConfig;
import com.selvinix.happysg.manager.CPServerManager;
import com.selvinix.happysg.manager.EntityManager;
import com.selvinix.happysg.manager.IRechargeManager;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.manager.SDKManager;
import com.selvinix.happysg.manager.SanWangSDKManager;
import com.selvinix.happysg.pay.channel.AnZhiSanWangSDKManager;
import com.selvinix.happysg.pay.channel.BaiDuSanWangSDKManager;
import com.selvinix.happysg.pay.channel.JinLiSanWangSDKManager;
import com.selvinix.happysg.pay.channel.KuGouSanWangSDKManager;
import com.selvinix.happysg.pay.channel.OppoSanWangSDKManager;
import com.selvinix.happysg.pay.channel.QiHoo360SanWangSDKManager;
import com.selvinix.happysg.pay.channel.VivoSanWangSDKManager;
import com.selvinix.happysg.pay.channel.XiaomiSanWangSDKManager;
import com.selvinix.happysg.pay.enums.ChannelEnum;
import com.selvinix.happysg.pay.enums.ClusterEnum;
import com.selvinix.happysg.pay.enums.GameIdEnum;
import com.selvinix.happysg.pay.enums.PayResult;
import com.selvinix.happysg.pay.enums.PlatformEnum;
import com.selvinix.happysg.pay.enums.RechargeStatus;
import com.selvinix.happysg.pay.enums.SIMCardEnum;
import com.selvinix.happysg.pay.threenet.DianXinSDKManager;
import com.selvinix.happysg.pay.threenet.LianTongSDKManager;
import com.selvinix.happysg.pay.threenet.YiDongSDKManager;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.pay.utils.CommonUtils;
import com.selvinix.happysg.pay.utils.LogUtil;
import com.selvinix.happysg.pay.utils.NetworkUtil;
import com.selvinix.happysg.platform.PlatformManager;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeManagerBaiduImpl implements IRechargeManager
{
	private static final String TAG = RechargeManagerBaiduImpl.class.getSimpleName();

    
    /**
     * Read by the constructor, both initSDKInfo overloads, payBy_SIM_Type, initSanWangSDKManager
     * and initSanWangSDK: when true the SIM card type chooses the carrier, otherwise platForm
     * does.
     */
    public boolean IS_THREE_NET_MODE = true;//true:三网，false:三大平台独立渠道
	
	private Activity activity;
	
	private Handler mHandler;
	
	//游戏ID
	private final String GameID = GameIdEnum.Happysg.getStringValue();
	//平台ID
	public PlatformEnum platForm = PlatformEnum.YI_DONG;
	//渠道ID
	public ChannelEnum channelID = EntityManager.GetInstance().getDeviceInfoEntity().getChannelId();
	//游戏节点ID
	private ClusterEnum clusterID = ClusterEnum.DIAN_XIN;
	//用户ID(登陆后表现为某些渠道的用户ID,不登录为no_login)
	private String userid = "no_login";
	//角色uuid，默认100
	public String uuid = "100";

	//sim卡类型
	private SIMCardEnum mobileType = SIMCardEnum.UN_KNOWN;
	//服务器录单单号
	private String orderId = "";
	//计费代码ID
	private String payid;
	//出售价格
	private String money;
	//设备ID
	private String machineid = "1";
	//时间和设备ID转换成的MD5值
	private String md5String = "017";
	//计费代码编号
	private String productId;
	
	
	/**
	 * Set in initSDK; it places server orders in payBy_SIM_Type and is returned by getCpMgr.
	 */
	private CPServerManager cpMgr;
	/**
	 * Carrier billing manager created in initSDKInfo(Activity); it receives the payment parameters
	 * in initSDKInfo(int) and runs SMS payment in smPay.
	 */
	private SDKManager sdkMgr;
	/**
	 * Channel manager set by initSanWangSDKManager only in three-net mode and only for the listed
	 * channels; it stays null for any other channel.
	 */
	private SanWangSDKManager sanWangMgr = null;
	
	//是否正在点击购买操作
	private boolean isPaying = false;
	//是否为发送短信支付
	private boolean isPayBySms = false;

	//是否正在点击购买的加载状态
	private LoadingDialog loadingDialog = null;
	//是否正在进行支付成功检测订单
	private LoadingDialog checkOrderLoadingDialog = null;

	/**
	 * Worker thread started while a server order is awaited; stopWaitingThread clears both
	 * references.
	 */
	private Thread waitingThread = null;
	private WaitOrderThread waitingRunnable = null;

	//计费名称
	private String payName, payName2;
	
	private String payDesc;
	
	/**
	 * Channels for which needSDKGamePause reports "1".
	 */
	private ChannelEnum[] needPauseChannels = {ChannelEnum.BAIDU_91, ChannelEnum.BAIDU_DUO_KU, ChannelEnum.BAIDU_SHOUJI_ZHUSHOU,
                        							ChannelEnum.BAIDU_TIEBA};
	
	private ChannelEnum[] needExitChannels = {ChannelEnum.MI_GU,
			ChannelEnum.DIAN_XIN, ChannelEnum.BAIDU_91, ChannelEnum.BAIDU_DUO_KU, ChannelEnum.BAIDU_SHOUJI_ZHUSHOU, ChannelEnum.BAIDU_TIEBA,
			ChannelEnum.AN_ZHI, ChannelEnum.KUGOU, ChannelEnum.Qi_HOO_360, ChannelEnum.XIAO_MI, ChannelEnum.OPPO};
	
	/**
	 * Created in initEventHandler; _onAppEvent posts event ids to it, and it maps each id to a
	 * pause, an exit or a toast.
	 */
	private Handler onAppEventHandler;
	
	/**
	 * Reads the SIM type and the device id from the main activity, then initialises the matching
	 * carrier SDK. Field initializers run before this body, so the device info behind channelID
	 * must already be available when the object is built. A LIAN_TONG card needs no setup here.
	 */
	public RechargeManagerBaiduImpl()
	{
		this.mobileType = CommonUtils.getMobileType(AndroidUtils.getMainActivity());
		this.machineid = AndroidUtils.getDeviceID(AndroidUtils.getMainActivity());
		if (IS_THREE_NET_MODE)//三网
		{
			int mobileTypeValue = this.getMobileType().getValue();
			if(mobileTypeValue == SIMCardEnum.YI_DONG.getValue()) 
			{
				LogUtil.i(TAG, "onCreate...GameInterface.initializeApp");
				GameInterface.initializeApp(AndroidUtils.getMainActivity());
			}
			else if(mobileTypeValue == SIMCardEnum.DIAN_XIN.getValue())
			{
				EgamePay.init(AndroidUtils.getMainActivity());
			}
			else if(mobileTypeValue == SIMCardEnum.LIAN_TONG.getValue()) 
			{
				
			}
		}
		else 
		{
			int platformId = this.platForm.getValue();
			if(platformId == PlatformEnum.YI_DONG.getValue()) 
			{
				LogUtil.i(TAG, "onCreate...GameInterface.initializeApp");
				GameInterface.initializeApp(AndroidUtils.getMainActivity());
			}
			else if(platformId == PlatformEnum.DIAN_XIN.getValue()) 
			{
				EgamePay.init(AndroidUtils.getMainActivity());
			}
			else if(platformId==PlatformEnum.LIAN_TONG.getValue()) 
			{
				
			}
		}

	}
	
	/**
	 * Writes straight into sanWangMgr, so initSanWangSDKManager must already have created a
	 * manager for this channel.
	 */
	@Override
	public void setActivity(Activity activity)
	{
		this.activity = activity;
		this.sanWangMgr.activity = activity;
	}
	
	/**
	 * Event ids 1 and 2 pause or exit through the SDKs, ids 3 to 10 each show their own prompt,
	 * and any other id shows the unknown-error text. Ids 7 and 8 use the long toast.
	 */
	@Override
	public void initEventHandler()
	{
		this.onAppEventHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				int eventId = msg.what;
				switch(eventId)
				{
				case 1:
					sanWangMgr.onGamePause();
					break;
				case 2:
					exitGame();
					break;
				case 3:
					showPrompt(R.string.net_work_error);
					break;
				case 4:
					showPrompt(R.string.pay_result_success_prompt);
					break;
				case 5:
					showPrompt(R.string.request_order_fail_prompt);
					break;
				case 6:
					showPrompt(R.string.net_work_delay);
					break;
				case 7:
					showPrompt2(R.string.pay_success_not_send_prop);
					break;
				case 8:
					showPrompt2(R.string.pay_success_reissue_prop);
					break;
				case 9:
					showPrompt(R.string.pay_result_canlcel_prompt);
					break;
				case 10:
					showPrompt(R.string.pay_result_fail_prompt);
					break;
				default:
					showPrompt(R.string.wrong_unKnown);
					break;
				}
			}
		};
	}
	
	/**
	 * MI_GU reuses sdkMgr when it is already a YiDongSDKManager and otherwise builds a throwaway
	 * one for the exit call. DIAN_XIN finishes the activity only if the user confirms in the exit
	 * dialog, and cancel leaves the game running. Every other channel hands the exit to the
	 * channel manager.
	 */
	private void exitGame()
	{
		if (this.channelID.getValue() == ChannelEnum.MI_GU.getValue())
		{
			if (this.sdkMgr instanceof YiDongSDKManager)
			{
				((YiDongSDKManager)sdkMgr).exitGame();
			}
			else
			{
				new YiDongSDKManager(this.activity).exitGame();
			}
		}
		else if (this.channelID.getValue() ==  ChannelEnum.DIAN_XIN.getValue())//点信电信游戏退出
		{
			EgamePay.exit(this.activity, new EgameExitListener()
			{
				public void exit()
				{
					activity.finish();
				}

				public void cancel()
				{
				}
			});
		}
		else
		{
			this.sanWangMgr.onGameExit();
		}
	}
	
	/**
	 * Short toast built from a string resource of this.activity, so initSDK must have set the
	 * activity.
	 */
	private void showPrompt(int strId)
	{
		Toast.makeText(getActivity(),
				this.activity.getResources().getString(strId), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Same as showPrompt but with Toast.LENGTH_SHORT replaced by LENGTH_LONG, which is used for
	 * the messages about props after payment.
	 */
	private void showPrompt2(int strId)
	{
		Toast.makeText(getActivity(),
				this.activity.getResources().getString(strId), Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Acts only while isPaying is set and clears it first, so a second callback for the same
	 * purchase is ignored. Success reports the charge to analytics, shows the success toast and
	 * records the prop as received. Cancel and failure show their prompts and store PAY_CALCEL or
	 * PAY_FIAL for the current orderId. Result values matching none of the three only clear the
	 * flag.
	 */
	@Override
	public void onPayEndCallback(int result)
	{
		LogUtil.i(TAG, "onPayEndCallback... result = " + result + "    isPaying = " + (isPaying ? 1 : 0));
		if (this.isPaying)
		{
			this.isPaying = false;
			if(result == PayResult.SUCCESS.getValue())
			{ //购买成功
				LogUtil.i(TAG, "orderId... orderId = " + this.orderId);
				TDGAVirtualCurrency.onChargeSuccess(orderId);//统计充值成功，参数是订单号
				_onAppEvent(4);
				
				//联通、电信渠道，或电信、联通卡短信支付成功时，状态为1
				int receiveStatus = 2;
				// receiveStatus becomes 1 for the LIAN_TONG and DIAN_XIN channels, and on other
				// channels for an SMS payment from a DIAN_XIN or LIAN_TONG card. isPayBySms is
				// reset only on that second path.
				if (channelID.getValue() ==  ChannelEnum.LIAN_TONG.getValue() || 
						channelID.getValue() ==  ChannelEnum.DIAN_XIN.getValue()) 
				{
					receiveStatus = 1;
				}
				else 
				{
					if (isPayBySms) {
						isPayBySms = false;
						if ((mobileType.getValue() == SIMCardEnum.DIAN_XIN.getValue())
								|| (mobileType.getValue() == SIMCardEnum.LIAN_TONG.getValue())) 
						{
							receiveStatus = 1;
						}
					}
				}
				
				// Both receiveStatus values lead to PROP_RECEIVE_SUCCESS being written to the
				// server.
				if (receiveStatus == 1) 
				{
					//改变订单状态，认为道具生效
					_setOrderStatus(this.orderId, RechargeStatus.PROP_RECEIVE_SUCCESS);
				} 
				else if (receiveStatus == 2) 
				{
					_setOrderStatus(this.orderId, RechargeStatus.PROP_RECEIVE_SUCCESS);
				}
			}
			else if(result == PayResult.CALCEL.getValue())
			{ //购买取消
				_onAppEvent(9);
				_setOrderStatus(this.orderId, RechargeStatus.PAY_CALCEL);
			}
			else if(result == PayResult.FAIL.getValue())
			{ //支付失败
				_onAppEvent(10);
				_setOrderStatus(this.orderId, RechargeStatus.PAY_FIAL);
			}
		}
	}
	
	/**
	 * Lets a new purchase start without waiting for onPayEndCallback; the waiting thread is left
	 * as it is.
	 */
	@Override
	public void stopPaying()
	{
		//关闭验证等待加载提示框
		closeLoadingDialog();
		isPaying = false;
	}
	
	/**
	 * Compares the decimal text of the id with each configured pay id in a linear scan, so 1001
	 * matches only the entry "1001". An empty list returns false.
	 */
	@Override
	public boolean checkPayidRight(int productId)
	{
		boolean isRight = false;
		String orderStr = String.valueOf(productId);
		List<String> payIDlist = PayManager.getInstance().getPayIDList();
		for(int i = 0; i < payIDlist.size(); i++)
		{
			if (orderStr.equals(payIDlist.get(i))) 
			{
				isRight = true;
				break;
			}
		}
		return isRight;
	}
	
	private void initSDKInfo(int productId)
	{
		// 调用制造MD5值
		this.md5String = CommonUtils.string2MD5(CommonUtils.getSystemTime() + machineid);
		// productId is updated even when no config is found; in that case payid, money and the
		// names keep the values of the previous purchase.
		this.productId = String.valueOf(productId);
		PayInfoConfig config = PayManager.getInstance().getPayInfoData(this.productId);
		if (config != null)
		{
			// The XIAO_MI channel always uses its own pay number, whatever the SIM card.
			if (this.channelID.getValue() == ChannelEnum.XIAO_MI.getValue())
			{
				payid = config.getPayNoXiaomi();
				LogUtil.i(TAG, "initSDKInfo...initSDKManager xiaomi");
			}
			else
			{
				// platForm values are compared against SIMCardEnum values, so outside three-net
				// mode the two enums must share numbering. An UN_KNOWN card matches no branch and
				// leaves payid unchanged.
				int mobileType = platForm.getValue();
				if (this.IS_THREE_NET_MODE)
				{
					mobileType = this.mobileType.getValue();
				}
				if (mobileType == SIMCardEnum.YI_DONG.getValue()) 
				{
					payid = config.getPayNoMiGu();
					LogUtil.i(TAG,"initSDKInfo...initSDKManager yidong");
				} 
				else if (mobileType == SIMCardEnum.DIAN_XIN.getValue()) 
				{
					payid = config.getPayAlias();
					LogUtil.i(TAG,"initSDKInfo...initSDKManager dianxin");
				} 
				else if (mobileType == SIMCardEnum.LIAN_TONG.getValue()) 
				{
					payid = config.getUnPayNo();
					LogUtil.i(TAG,"initSDKInfo...initSDKManager liantong");
				}
			}
			
			// money is later parsed as a double for analytics and as an int for the SMS price, so
			// the config must hold a whole number such as "6".
			money = config.getPayMoney();
			payName = config.getPayName();
			payName2 = config.getPayName2();
			payDesc = config.getPayDesc();
			LogUtil.i(TAG,"initSDKInfo...this.md5String = " + this.md5String);
			LogUtil.i(TAG,"initSDKInfo...this.orderid = " + this.productId);
			LogUtil.i(TAG,"initSDKInfo...this.money = " + money);
			LogUtil.i(TAG,"initSDKInfo...this.payid = " + payid);
			// 设置计费
			sdkMgr.init(this.productId, payid, money, this.md5String);
		}
	}
	
	//是否是百度渠道
	@Override
	public boolean isBaiDu()
	{
		// True for the four BAIDU_* channels; it decides which channel manager
		// initSanWangSDKManager creates.
		return (this.channelID.getValue() == ChannelEnum.BAIDU_91.getValue()) ||
				(this.channelID.getValue() == ChannelEnum.BAIDU_DUO_KU.getValue()) ||
				(this.channelID.getValue() == ChannelEnum.BAIDU_SHOUJI_ZHUSHOU.getValue()) ||
				(this.channelID.getValue() == ChannelEnum.BAIDU_TIEBA.getValue());
	}
	
	/**
	 * Chooses the carrier manager by SIM type in three-net mode, otherwise by platForm. initSDK
	 * assigns this.activity before calling this, so the YI_DONG branch sees the same activity as
	 * the others. An unknown carrier leaves sdkMgr unset.
	 */
	@Override
	public void initSDKInfo(Activity activity)
	{
		int mobileType = this.platForm.getValue();//cmcc
		if (this.IS_THREE_NET_MODE)
		{
			mobileType = this.mobileType.getValue();
		}
		if (mobileType == SIMCardEnum.YI_DONG.getValue()) //cmcc
		{
			//"手机类型--移动";
			sdkMgr = new YiDongSDKManager(this.activity);
			LogUtil.i(TAG, "initSDKInfo...initSDKManager yidong");
		}
		else if (mobileType == SIMCardEnum.DIAN_XIN.getValue())
		{
			Log.e(TAG,"Pay = ");
			sdkMgr = new DianXinSDKManager(activity);
			LogUtil.i(TAG, "initSDKInfo...initSDKManager dianxin");
		}
		else if (mobileType == SIMCardEnum.LIAN_TONG.getValue()) 
		{
			sdkMgr = new LianTongSDKManager(activity);
			LogUtil.i(TAG, "initSDKInfo...initSDKManager liantong");
		}
	}
	
	/**
	 * The Baidu check runs first, then single channel ids. A channel not listed, or three-net mode
	 * being off, leaves sanWangMgr null.
	 */
	@Override
	public void initSanWangSDKManager(Activity activity)
	{
		if (this.IS_THREE_NET_MODE)
		{
			if (isBaiDu())
			{
				sanWangMgr = new BaiDuSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.AN_ZHI.getValue())
			{
				this.sanWangMgr = new AnZhiSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.KUGOU.getValue()) 
			{
				this.sanWangMgr = new KuGouSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.Qi_HOO_360.getValue())
			{
				this.sanWangMgr = new QiHoo360SanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.OPPO.getValue())
			{
				this.sanWangMgr = new OppoSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.XIAO_MI.getValue())
			{
				this.sanWangMgr = new XiaomiSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.Vivo.getValue())
			{
				this.sanWangMgr = new VivoSanWangSDKManager(activity);
			}
			else if (channelID.getValue() == ChannelEnum.JIN_LI.getValue())
			{
				this.sanWangMgr = new JinLiSanWangSDKManager(activity);
			}
		}
	}
	
	/**
	 * Safe to call when no channel manager exists, because the null check skips the SDK init.
	 */
	@Override
	public void initSanWangSDK()
	{
		if (this.IS_THREE_NET_MODE && (this.sanWangMgr != null))
		{
			sanWangMgr.initSDK();
		}
	}

	/**
	 * An UN_KNOWN carrier shows only a toast and sends no SMS. Otherwise isPayBySms is set so
	 * onPayEndCallback can apply the card-based receive status.
	 */
	@Override
	public void smPay()
	{
		if (mobileType.getValue() == SIMCardEnum.UN_KNOWN.getValue()) // 未知运营商网络
		{
			// 不发送短信
			Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
		}
		else
		{
			isPayBySms = true;

			LogUtil.i(TAG, "money**********" + money);
			LogUtil.i(TAG, "getMobileTypeName**********" + getMobileTypeName());
			LogUtil.i(TAG, "orderId**********" + orderId);
			// Analytics charge request: order id, product name, amount, "-" plus the carrier
			// label, a rate of 1.0 and the SMS payment-type text.
			TDGAVirtualCurrency.onChargeRequest(orderId, payName, Double.parseDouble(money),
					"-" + getMobileTypeName(),
					1.0,
					this.activity.getResources().getString(R.string.pay_type_sms));
			// Multiplies the whole-number price by 100 for the carrier SDK, so "6" becomes "600".
			// A money value such as "6.5" makes parseInt throw NumberFormatException.
			String price = String.valueOf(Integer.parseInt(money) * 100);
			sdkMgr.pay(payid, orderId, price);
		}
	}

	/**
	 * Each listed channel casts sanWangMgr to its own manager type and passes its own argument
	 * order. Every other channel, including the Baidu and KUGOU channels, falls through to carrier
	 * SMS billing.
	 */
	@Override
	public void pay()
	{
		if (this.channelID.getValue() == ChannelEnum.AN_ZHI.getValue())//安智渠道支付
		{
			AnZhiSanWangSDKManager azSdkMgr = (AnZhiSanWangSDKManager)this.sanWangMgr;
			azSdkMgr.pay(this.payName, this.money, this.payDesc, orderId);
		}
		else if (this.channelID.getValue() == ChannelEnum.Qi_HOO_360.getValue())//360渠道支付
		{
			QiHoo360SanWangSDKManager qh360SdkMgr = (QiHoo360SanWangSDKManager)this.sanWangMgr;
			qh360SdkMgr.pay(this.productId, this.payName, this.money, orderId);
		}
		else if (this.channelID.getValue() == ChannelEnum.OPPO.getValue())//OPPO渠道支付
		{
			OppoSanWangSDKManager sanwangMgr = (OppoSanWangSDKManager)this.sanWangMgr;
			sanwangMgr.pay(this.money, this.orderId, this.payName, this.payDesc);
		}
		else if (this.channelID.getValue() == ChannelEnum.XIAO_MI.getValue())//小米渠道支付
		{
			XiaomiSanWangSDKManager sanwangMgr = (XiaomiSanWangSDKManager)this.sanWangMgr;
			sanwangMgr.pay(this.orderId, this.payid, this.money, this.payName);
		}
		else if (this.channelID.getValue() == ChannelEnum.Vivo.getValue())
		{
			VivoSanWangSDKManager sanwangMgr = (VivoSanWangSDKManager)this.sanWangMgr;
			sanwangMgr.pay(this.orderId, this.payid, this.money, this.payName, this.payDesc);
		}
		else if (this.channelID.getValue() == ChannelEnum.JIN_LI.getValue())
		{
			JinLiSanWangSDKManager sanwangMgr = (JinLiSanWangSDKManager)this.sanWangMgr;
			sanwangMgr.pay(this.orderId, this.payid, this.money, this.payName);
		}
		else
		{
			smPay();
		}
	}

	/**
	 * When CommonUtils.isAllowPlaceOrder is false, it shows a loading dialog, starts the waiting
	 * thread and asks the server for an order. The reply comes back through cSendHttpCallback type
	 * 3. When the flag is true, it builds the order id locally and pays at once.
	 */
	@Override
	public void payBy_SIM_Type()
	{
		LogUtil.i(TAG, "payBy_SIM_Type ... ");
		String mobileType = platForm.getStringValue();//cmcc
		if (this.IS_THREE_NET_MODE)
		{
			mobileType = this.mobileType.getStringValue();
		}
		if (!CommonUtils.isAllowPlaceOrder) 
		{
			openLoadingDialog();
			startWaitingThread();//等待订单号服务器返回开始
			// 向服务器请求订单号
			cpMgr.placeOrderFromCP(GameID,
					clusterID.getStringValue(), 
					uuid, machineid, this.channelID.getStringValue(),
					this.productId, this.money, mobileType, md5String,
					payName, AndroidUtils.getIPAddress(this.activity), AndroidUtils.getMacAddress(this.activity),
					PlatformManager.GetAppVersionName());
		}
		else
		{
			getOrderAndPay();
		}
	}
	
	/**
	 * Builds a local order id from the channel id, the app version name and payid, padded with '0'
	 * up to 16 characters. For example "12" + "1.0" + "001" gives "121.0001", which has 8
	 * characters and gets 8 zeros. An id already 16 characters or longer is left unpadded and
	 * untrimmed.
	 */
	public void getOrderAndPay()
	{
		if (isPaying) 
		{
			String ChannelId = EntityManager.GetInstance().getDeviceInfoEntity().getChannelId().getStringValue();
			String VersionName = EntityManager.GetInstance().getDeviceInfoEntity().getVersionName();
			orderId = ChannelId + VersionName + this.payid;
			int orderLength = orderId.length();
			for (int i = 0; i < 16 - orderLength; i++) 
			{
				orderId = orderId + "0";
			}
			
			pay();
		}
	}
	
	/**
	 * Pays only while isPaying is set. The reply must be JSON whose md5Value equals the md5String
	 * made for this purchase and whose message is empty. Text that is not JSON, a missing key
	 * (including vivoOrder and vivoSignature for Vivo) or a non-empty message leads to the failure
	 * handling below.
	 */
	@Override
	public void getOrderAndPay(String serverOrderInfoStr)
	{
		LogUtil.i(TAG, "getOrderAndPay.. orderIDJsonString = " + serverOrderInfoStr);
		if (isPaying)
		{
			boolean canPay = true;

			try
			{
				if (CommonUtils.isJsonString(serverOrderInfoStr))
				{
					JSONObject jsonObject = new JSONObject(serverOrderInfoStr);
					String message = jsonObject.getString("message");
					String md5Value = jsonObject.getString("md5Value");
					orderId = jsonObject.getString("orderId");
					
					LogUtil.i(TAG, "getOrderAndPay...order_id = " + orderId);

					// Matching the echoed hash ties the reply to the request made by the latest
					// initSDKInfo(int) call.
					if (md5Value.equals(md5String))
					{

						if ("".equals(message)) 
						{
							//关闭验证等待加载提示框
							closeLoadingDialog();
							stopWaitingThread(1);

							LogUtil.i(TAG, "getOrderAndPay... begin to pay");

							// The server order id goes to the carrier manager before pay(), so an
							// SMS payment carries it as well.
							sdkMgr.setCpOrderid(orderId);
							
							//需要的特殊处理
							if (channelID.getValue() == ChannelEnum.Vivo.getValue())
							{
								((VivoSanWangSDKManager)this.sanWangMgr).
								setVivoOrderId(jsonObject.getString("vivoOrder"));
								((VivoSanWangSDKManager)this.sanWangMgr).
								setVivoSignature(jsonObject.getString("vivoSignature"));
							}
							
							// 向服务器请求订单号成功后，开始支付
							pay();
						}
						else
						{
							canPay = false;
						}
					}
				}
				else
				{
					canPay = false;
				}
			}
			catch (JSONException e)
			{
				LogUtil.i(TAG, "getOrderAndPay.. JSONException = " + e.getMessage());
				canPay = false;
			}

			// On failure it frees the purchase lock, removes the dialog, stops the waiting thread
			// and shows the request-failed prompt.
			if (!canPay)
			{
				isPaying = false;
				// 关闭验证等待加载提示框
				closeLoadingDialog();
				stopWaitingThread(1);
				_onAppEvent(5);
			}
		}
	}
	
	/**
	 * Replies with any type other than 3 are only logged.
	 */
	@Override
	public void cSendHttpCallback(int type, String data)
	{
		LogUtil.i(TAG, "*********** cSendHttpCallback  type = " + type + ", data = " + data);
		// 3: 请求订单号的返回
		if (type == 3)
		{
			getOrderAndPay(data);
		}
	}
	
	@Override
	public void initSDK(Activity activity)
	{
		this.activity = activity;
		// Asks CPServerManager to begin fetching server data before keeping its instance as cpMgr.
		CPServerManager.getInstance().beginGetDataFromServer();
		cpMgr = CPServerManager.getInstance();
		
		// The carrier manager is created before the channel manager; both use the activity
		// assigned just above.
		initSDKInfo(activity);
		initSanWangSDKManager(activity);
		
		// Created on the thread calling initSDK, so purchases run on that thread's looper. Each
		// message's what field carries the product id from onRecharge.
		this.mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				int msgId = msg.what;
				LogUtil.i(TAG, "handleMessage...msgId = " + msgId);
				
				// An unknown product id is dropped silently, and a missing network shows only the
				// network-error prompt.
				boolean orderRightFlag = checkPayidRight(msgId);
				if (orderRightFlag)
				{
					LogUtil.i(TAG, "handleMessage checkOrderidRight...true");
					if (!NetworkUtil.isNetworkAvailable(AppActivity.getContext()))
					{
						_onAppEvent(3);
					}
					else 
					{
						// Checked again here because several onRecharge messages can be queued
						// before the first one sets isPaying.
						if (!isPaying) 
						{
							isPaying = true;
							
							//初始化基本的相关信息
							initSDKInfo(msgId);
							
							//按SIM卡类型发起支付
							payBy_SIM_Type();
						}
					}
				}
			}
		};

		// The event handler is created last, so an event posted before initSDK finishes has no
		// handler to receive it.
		initEventHandler();
	}
	
	@Override
	public ChannelEnum getChannelID()
	{
		return this.channelID;
	}
	
	@Override
	public PlatformEnum getPlatForm()
	{
		return this.platForm;
	}
	
	@Override
	public String getGameID()
	{
		return this.GameID;
	}
	
	@Override
	public String getProductId()
	{
		return this.productId;
	}
	
	@Override
	public String getOrderId()
	{
		return this.orderId;
	}
	
	@Override
	public String getPayid()
	{
		return this.payid;
	}
	
	@Override
	public void setPayid(String payid)
	{
		this.payid = payid;
	}
	
	@Override
	public String getMoney()
	{
		return this.money;
	}
	
	@Override
	public CPServerManager getCpMgr()
	{
		return this.cpMgr;
	}
	
	@Override
	public SDKManager getSdkMgr()
	{
		return this.sdkMgr;
	}
	
	@Override
	public String getMachineid()
	{
		return this.machineid;
	}
	
	@Override
	public String getMd5String()
	{
		return this.md5String;
	}
	
	@Override
	public Activity getActivity()
	{
		return this.activity;
	}
	
	@Override
	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
	
	@Override
	public String getUuid()
	{
		return this.uuid;
	}
	
	@Override
	public SIMCardEnum getMobileType()
	{
		return this.mobileType;
	}
	
	/**
	 * Values 1, 2 and 3 each map to their own label, and anything else yields "none". smPay uses
	 * the result after a "-" in the analytics charge request.
	 */
	@Override
	public String getMobileTypeName()
	{
		String typeName = "";
		switch (mobileType.getValue())
		{
		case 1:
			typeName = "";
			break;
		case 2:
			typeName = "";
			break;
		case 3:
			typeName = "";
			break;
		default:
			typeName = "none";
			break;
		}

		return typeName;
	}
	
	@Override
	public SanWangSDKManager getSanWangSDKManager()
	{
		return this.sanWangMgr;
	}

	@Override
	public String getUserId()
	{
		return userid;
	}
	
	/**
	 * A null id is ignored, so the "no_login" default or the last id set stays in place.
	 */
	@Override
	public void setUserId(String userid)
	{
		if (userid != null)
		{
			this.userid = userid;
		}
	}
	
	@Override
	public String getPayName()
	{
		return this.payName;
	}

	@Override
	public String getPayName2()
	{
		return this.payName2;
	}
	
	/**
	 * Lets outside callers set or clear the purchase lock that onRecharge, the message handler and
	 * onPayEndCallback check.
	 */
	@Override
	public void setIsPaying(boolean isPaying)
	{
		this.isPaying = isPaying;
	}
	
	/**
	 * Asks the server for the order status and returns 1 only when it equals
	 * PAY_SUCCESS_PROP_NOT_RECEIVE. Any other status, or a reply that fails to parse, gives 0.
	 */
	@Override
	public int isPayFinishAndNotReceiveProp(String OrderID)
	{
		int isPayFinish = 0;
		
		String CheckMiGuReturn = CPServerManager.getInstance().CheckOrderIDStatus(OrderID);
		//解析json字符串
		try
		{
			JSONObject jsonObject = new JSONObject(CheckMiGuReturn);
			String statusOrderString = jsonObject.getString("status");		
			
			LogUtil.e("",statusOrderString);
			if (String.valueOf(RechargeStatus.PAY_SUCCESS_PROP_NOT_RECEIVE.getValue())
					.equals(statusOrderString))
			{
				isPayFinish = 1;
			}
			else 
			{
				isPayFinish = 0;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return isPayFinish;
	}
	
	/**
	 * Marks the given order, not necessarily the current one, as having its prop received.
	 */
	@Override
	public void setOrderFinish(String orderId)
	{
		//修改订单状态为道具接收成功
		LogUtil.i(TAG, "setOrderFinish...orderId = " + orderId);
		_setOrderStatus(orderId, RechargeStatus.PROP_RECEIVE_SUCCESS);
	}
	
	/**
	 * Sends the status as the decimal string of its enum value.
	 */
	private void _setOrderStatus(String orderId, RechargeStatus status)
	{
		CPServerManager.getInstance().UpdateOrderIDStatus(orderId, String.valueOf(status.getValue()));
	}
	
	/**
	 * Reads the device id through the PayManager singleton's recharge manager rather than this
	 * instance.
	 */
	@Override
	public String getPhoneDeviceID()
	{
		return PayManager.getInstance().getRechargeManager().getMachineid();
	}

	@Override
	public void initPhoneInfo()
	{
	}

	@Override
	public String getPhoneNumber()
	{
		return "";
	}
	
	/**
	 * The check here avoids posting while a purchase is already running. mHandler is null until
	 * initSDK has run.
	 */
	@Override
	public void onRecharge(int id)
	{
		LogUtil.i(TAG, "onRecharge...id = " + id);

		if (isPaying == false) 
		{
			Message msg = new Message();
			msg.what = id;
			this.mHandler.sendMessage(msg);
		}
	}
	
	@Override
	public void moreGame()
	{
		if (this.channelID.getValue() ==  ChannelEnum.MI_GU.getValue()) 
		{
		} 
		else if (this.channelID.getValue() == ChannelEnum.DIAN_XIN.getValue()) 
		{
			EgamePay.moreGame(this.activity);
		}
	}

	@Override
	public void onAppEvent(int eventId)
	{
		_onAppEvent(eventId);
	}
	
	private void _onAppEvent(int eventId)
	{
		Message msg = new Message();
		msg.what = eventId;
		this.onAppEventHandler.sendMessage(msg);
	}
	
	@Override
	public String needSDKGamePause()
	{
		return _needSDKGamePause();
	}
	
	/**
	 * Returns "1" if channelID matches any entry of needPauseChannels, otherwise "0".
	 */
	private String _needSDKGamePause()
	{
		for (int i = 0; i < this.needPauseChannels.length; i++)
		{
			if (channelID.getValue() == needPauseChannels[i].getValue())
			{
				return "1";
			}
		}
		
		return "0";
	}
	
	@Override
	public String needSDKGameExit()
	{
		return _needSDKGameExit();
	}
	
	/**
	 * Returns "1" whatever the channel.
	 */
	private String _needSDKGameExit()
	{
		return "1";
	}
	
	//在主线程中初始化三网SDK
	private Handler gotoInitHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1)
			{
				// Looks the channel manager up again when the message is handled, through the
				// PayManager singleton.
				PayManager.getInstance().getRechargeManager().getSanWangSDKManager().initSDK();
			}
		}
	};
	
	@Override
	public String gotoInitSanwangSDK()
	{
		return _gotoInitSanwangSDK();
	}
	
	/**
	 * Returns "1" once an init is queued, and "0" without queuing when there is no channel
	 * manager. The init itself runs later on the handler's thread.
	 */
	private String _gotoInitSanwangSDK()
	{
		SanWangSDKManager sanwangMgr = PayManager.getInstance().getRechargeManager().getSanWangSDKManager();
		if (sanwangMgr != null)
		{
			Message msg = new Message();
			msg.what = 1;
			this.gotoInitHandler.sendMessage(msg);
			return "1";
		}
		else
		{
			return "0";
		}
	}
	
	//在主线程中调用三网SDK的登录
	private Handler gotoLoginSanwangHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 1)
			{
				PayManager.getInstance().getRechargeManager().getSanWangSDKManager().login();
			}
		}
	};
	
	@Override
	public String gotoLoginSanWang()
	{
		return _gotoLoginSanWang();
	}
	
	/**
	 * Follows the same pattern as _gotoInitSanwangSDK but queues a login: "1" means the login was
	 * posted, "0" means there is no channel manager.
	 */
	private String _gotoLoginSanWang()
	{
		SanWangSDKManager sanwangMgr = PayManager.getInstance().getRechargeManager().getSanWangSDKManager();
		if (sanwangMgr != null)
		{
			Message msg = new Message();
			msg.what = 1;
			this.gotoLoginSanwangHandler.sendMessage(msg);
			return "1";
		}
		else
		{
			return "0";
		}
	}
	
	/**
	 * Both the logged id and the returned id come from the PayManager singleton's recharge
	 * manager.
	 */
	@Override
	public String getPlatformUserid()
	{
		LogUtil.e(TAG,"getPlatformUserid:" + PayManager.getInstance().getRechargeManager().getUserId());
		return PayManager.getInstance().getRechargeManager().getUserId();
	}
	
	/**
	 * Creates a new dialog of kind 1 that cannot be dismissed by touching outside it;
	 * closeLoadingDialog removes it.
	 */
	private void openLoadingDialog()
	{
		if (loadingDialog != null)
		{
			loadingDialog = null;
		}
		loadingDialog = new LoadingDialog(this.activity, 1);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	private void closeLoadingDialog()
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Any dialog already showing is dismissed before the new one of kind 2 is shown, so at most
	 * one is open at a time.
	 */
	@Override
	public void openCheckOrderLoadingDialog()
	{
		if (checkOrderLoadingDialog != null)
		{
			closeCheckOrderLoadingDialog();
		}
		checkOrderLoadingDialog = new LoadingDialog(this.activity, 2);
		checkOrderLoadingDialog.setCanceledOnTouchOutside(false);
		checkOrderLoadingDialog.show();
	}
	
	@Override
	public void closeCheckOrderLoadingDialog()
	{
		if (checkOrderLoadingDialog != null)
		{
			checkOrderLoadingDialog.dismiss();
			checkOrderLoadingDialog = null;
		}
	}
	
	/**
	 * Each call creates a fresh runnable and thread; stopWaitingThread is the only place that
	 * drops them.
	 */
	private void startWaitingThread()
	{
		waitingRunnable = new WaitOrderThread();
		waitingThread = new Thread(waitingRunnable);
		waitingThread.start();
	}

	/**
	 * Tag 2 closes the loading dialog, frees the purchase lock and shows the network-delay prompt.
	 * Any other tag tells the running waiter to stop through setCanRun(false). Either way both
	 * references are cleared, so a later call with a tag other than 2 finds no runnable.
	 */
	@Override
	public void stopWaitingThread(int tag)
	{
		LogUtil.i(TAG, "stopWaitingThread...tag = " + tag);
		if (tag == 2) 
		{
			// 关闭验证等待加载提示框
			closeLoadingDialog();
			isPaying = false;
			_onAppEvent(6);
		}
		else if (waitingRunnable != null) 
		{
			waitingRunnable.setCanRun(false);
		}

		waitingThread = null;
		waitingRunnable = null;
	}
}
