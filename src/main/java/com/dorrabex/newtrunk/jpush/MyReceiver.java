/*
 * Turns JPush broadcasts into app actions: each one triggers a "REFRESH" broadcast, then onReceive
 * branches on the broadcast action. Notifications that arrive are handled in place: type 80 is
 * spoken aloud, and type 110 opens a dialog screen. Opened notifications go to openNotification,
 * which parses the JSON extras into a JpushBean and picks a target screen by message type. Most
 * types first check two things: isAppAlive must be true and a non-empty "access_token" must be
 * stored. Then MainActivity must be the base of a running task. If the first check fails, the app
 * is relaunched through its launch intent instead.
 */
package com.dorrabex.newtrunk.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.activity.EvaluateOrderActivity;
import com.dorrabex.newtrunk.activity.FollowListActivity;
import com.dorrabex.newtrunk.activity.JPushDialogActivity;
import com.dorrabex.newtrunk.activity.MyVehicleActivity;
import com.dorrabex.newtrunk.activity.PaymentMoneyActivity;
import com.dorrabex.newtrunk.activity.RewardListActivity;
import com.dorrabex.newtrunk.activity.ScoreDetailActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.JPushParam;
import com.dorrabex.newtrunk.bean.JpushInfo;
import com.dorrabex.newtrunk.bean.JpushInfo.JpushBean;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GsonHelper;
import com.dorrabex.newtrunk.util.LogUtil;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Log tag used only for the registration-id message.
	 */
	private static final String TAG = "JPush";

	/**
	 * Reassigned on every broadcast; read later in the same onReceive call for the type 80
	 * announcement.
	 */
	public SpeechSynthesizer synthesizer;


	@Override
	public void onReceive(Context context, Intent intent) {
		// Holds the JPush extras; the same Bundle is passed on to openNotification and copied into
		// launched screens.
		Bundle bundle = intent.getExtras();

		// 1. 初始化语音合成
		synthesizer = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);

		// Sent before checking the action, so listeners for "REFRESH" hear about every JPush
		// broadcast, including registration and connection changes.
		Intent rfIntent = new Intent();
		rfIntent.setAction("REFRESH");
		context.sendBroadcast(rfIntent);
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 自定义消息不做处理
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// 广播
			Intent in = new Intent();
			// The payload holds the current second (0 to 59); the intent only signals
			// "com.dorrabex.newtrunk.over".
			in.putExtra("data", "this is data from broadcast " + Calendar.getInstance().get(Calendar.SECOND));
			in.setAction("com.dorrabex.newtrunk.over");
			context.sendBroadcast(in);
			Log.d("good-driver", bundle.getString(JPushInterface.EXTRA_EXTRA));
			//用于记录推送信息消息标识
			JpushInfo jpushInfo = GsonHelper.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), JpushInfo.class);
			// A payload without a jpush object gives null here and is skipped, so nothing happens
			// beyond the broadcasts already sent.
			JpushBean jpushBean = jpushInfo.getJpush();
			if (jpushBean != null) {
				// Only types 80 and 110 act on arrival; all other types do nothing until the user
				// opens the notification.
				switch (jpushBean.getMsgType()) {
					case 80:  //语音播报
						if (synthesizer != null) {
							// A fixed phrase is spoken with no listener, using the synthesizer
							// just created for this broadcast.
							synthesizer.startSpeaking("您关注的线路有新货源发布", null);
						}
						break;
					case 110:
						if (isAppAlive(context)) {
							// A stored non-empty "access_token" counts as logged in; with no
							// token, a type 110 arrival opens nothing.
							if (!TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
								// Asks for up to 1000 tasks and scans them for one whose base
								// activity is MainActivity.
								List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
								for (int i = 0; i < runningTasks.size(); i++) {
									String class_name = runningTasks.get(i).baseActivity.getClassName();
									if (MainActivity.class.getName().equals(class_name)
											&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
										Intent intent1 = new Intent(context,JPushDialogActivity.class);
										intent1.putExtras(bundle);
										// The dialog opens only when params is non-empty JSON; its
										// four fields go in as "rank", "vehicleNumber",
										// "vehicleId" and "upDown" extras.
										if (!TextUtils.isEmpty(jpushBean.getParams()) && CommonUtil.isJson(jpushBean.getParams())) {
											Gson gson = new Gson();
											JPushParam jPushParam = gson.fromJson(jpushBean.getParams(), JPushParam.class);
											intent1.putExtra("rank",jPushParam.getRank());
											intent1.putExtra("vehicleNumber",jPushParam.getVehicleNumber());
											intent1.putExtra("vehicleId",jPushParam.getVehicleId());
											intent1.putExtra("upDown",jPushParam.getUpDown());
											// The start comes from the receiver's Context, not an
											// Activity, so the intent needs a new-task flag.
											intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent1);
										}
										// Leaves only the task loop, so at most one dialog starts
										// even if several tasks match. It is reached even when
										// params was unusable.
										break;
									}
								}
							}
						}
						break;
				}
			}


		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			//跳转界面
			openNotification(context,bundle);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			// RICH PUSH 回调不做处理

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}

	/**
	 * 初始化监听器。
	 */
	private InitListener mTtsInitListener = new InitListener() {

		// The init result code is ignored; the announcement in onReceive does not check whether
		// init succeeded.
		@Override
		public void onInit(int code) {

		}
	};

	/**
	 * 点击首页跳转
	 * @param context
	 * @param bundle
	 */
	private void openNotification(Context context, Bundle bundle) {
		LogUtil.v("JP==============>", bundle.getString(JPushInterface.EXTRA_EXTRA));
		// Parses the same extras JSON as on arrival; a null jpush object makes a tap do nothing.
		JpushInfo jpushInfo = GsonHelper.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), JpushInfo.class);
		JpushBean jpushBean = jpushInfo.getJpush();
		if (jpushBean != null) {
			// Types 50 and 10 only post an EventBus page event. The other handled types follow one
			// pattern: check that the app is alive and logged in, find MainActivity as a task
			// base, then open the type's screen. If the first check fails, the launcher intent
			// starts the app. Unknown types do nothing.
			switch (jpushBean.getMsgType()) {
				case 90: //代表红包消息
					if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							if (MainActivity.class.getName().equals(class_name)
									&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								Intent intent = new Intent(context,RewardListActivity.class);
								// isRead is set to 2 before the bundle is copied, so a same-named
								// key in the extras would overwrite it.
								intent.putExtra("isRead",2);
								intent.putExtras(bundle);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							}
						}
					} else {

						// Fallback when the process is not running or no token is stored: it
						// reopens the app at its launcher entry, and the message type is not
						// forwarded.
						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
			case 30:{
				//代表订单运费红包推送消息
				if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
					ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
					for (int i = 0; i < runningTasks.size(); i++) {
						String class_name = runningTasks.get(i).baseActivity.getClassName();
						if (MainActivity.class.getName().equals(class_name)
								&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
							Intent intent = new Intent(context,PaymentMoneyActivity.class);
							intent.putExtras(bundle);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
							break;
						}
					}
				} else {

					Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

					context.startActivity(intent);
				}
				break;
			}
			case 80://代表关注的线路要出发了
				if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
					ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
					for (int i = 0; i < runningTasks.size(); i++) {
						String class_name = runningTasks.get(i).baseActivity.getClassName();
						if (MainActivity.class.getName().equals(class_name)
								&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
							Intent intent = new Intent(context,FollowListActivity.class);
							intent.putExtras(bundle);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
							break;
						}
					}
				} else {

					Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

					context.startActivity(intent);
				}
				break;
				case 50:
					// Posted without any alive or login check, and no activity starts; only
					// EventBus subscribers react.
					EventBus.getDefault().post(new MsgEvent("我的",MsgEvent.PAGE_WALLET));
					break;
				case 10:
					EventBus.getDefault().post(new MsgEvent("我的界面",MsgEvent.PAGE_MINE));
					break;
				case 40:		//代表车辆通过审核
					if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							if (MainActivity.class.getName().equals(class_name)
									&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								Intent intent = new Intent(context,MyVehicleActivity.class);
								intent.putExtras(bundle);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							}
						}
					} else {

						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
				case 100:   //代表黑名单
					if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							if (MainActivity.class.getName().equals(class_name)
									&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								// The scoring screen gets only operationId as "id", not the
								// notification bundle.
								Intent intent = new Intent(context,ScoreDetailActivity.class);
								intent.putExtra("id",jpushBean.getOperationId());
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							}
						}
					} else {

						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
				case 110:
					if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							if (MainActivity.class.getName().equals(class_name)
									&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								Intent intent = new Intent(context,JPushDialogActivity.class);
								intent.putExtras(bundle);
								// Same JSON params handling as on arrival; if params is missing or
								// not JSON, nothing opens, and the loop still stops at the first
								// MainActivity task.
								if (!TextUtils.isEmpty(jpushBean.getParams()) && CommonUtil.isJson(jpushBean.getParams())) {
									Gson gson = new Gson();
									JPushParam jPushParam = gson.fromJson(jpushBean.getParams(), JPushParam.class);
									intent.putExtra("rank",jPushParam.getRank());
									intent.putExtra("vehicleNumber",jPushParam.getVehicleNumber());
									intent.putExtra("vehicleId",jPushParam.getVehicleId());
									intent.putExtra("upDown",jPushParam.getUpDown());
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
								break;
							}
						}
					} else {

						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
				case 120: {

					// Also requires a non-empty operationId. For example, type 120 with an empty
					// operationId takes the else branch and only relaunches the app.
					if (isAppAlive(context)
							&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))
							&& !TextUtils.isEmpty(jpushBean.getOperationId())) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							if (MainActivity.class.getName().equals(class_name)
									&& !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
								Intent intent = new Intent(context,EvaluateOrderActivity.class);
								intent.putExtras(bundle);
								// Put after putExtras, so this orderId overrides any "orderId" in
								// the extras.
								intent.putExtra("orderId",jpushBean.getOperationId());
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							}
						}
					} else {

						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
				}
				case 130:
					if (isAppAlive(context) && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
						ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1000);
						for (int i = 0; i < runningTasks.size(); i++) {
							String class_name = runningTasks.get(i).baseActivity.getClassName();
							// Unlike the other cases, the token is not checked again inside the
							// loop, since the outer condition already required it.
							if (MainActivity.class.getName().equals(class_name)) {
								// 重新打开应用并切换到运输页
								Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
								// The launcher intent brings the app forward before the
								// transport-tab event is posted and other tracked activities are
								// closed.
								context.startActivity(intent);
								EventBus.getDefault().post(new MsgEvent("运输",MsgEvent.PAGE_TRANSPORT));
								// Posts the tab switch and then finishes every tracked activity
								// but the main screen, which shows the transport tab on top.
								AppManager.getAppManager().finishAllActivity();
								break;
							}
						}
					} else {

						Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

						context.startActivity(intent);
					}
					break;
			}
		}
	}
	// 判断app进程是否存活
	public static boolean isAppAlive(Context context) {
		// Returns true on the first process whose name equals the package name. An empty list
		// gives false, and so do processes with a suffixed name only.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
		for (int i = 0; i < runningProcesses.size(); i++) {
			if (runningProcesses.get(i).processName.equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
