/*
 * Runs one command through the session and reports its outcome as bytes through a listener, with
 * MainThreadListener reposting each callback onto the main looper. startSession stores the
 * listener and parameters, then passes message 13 to sendMsg. onMessage handles message 13: it
 * runs sessionIds.execute under a class-wide lock, formats the return code and the "cmd"
 * parameter, delivers the bytes, and then calls exit(21). Errors reach the same listener through
 * onCompleted, and both IDs come from the SessionTracker.
 */
package com.iflytek.cloud.session.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.session.base.BaseSession;
import com.iflytek.cloud.param.ParamSet;

/**
 * 命令会话类。该类是系统使用的，外部不能使用。
 */
public class SpeechSession extends BaseSession {

	/**
	 * 会话标识信息
	 */
	private SessionTracker sessionIds = new SessionTracker();

	private SpeechListener listener;

	public SpeechSession(Context context, HandlerThread thread) {
		super(context, thread);
	}

	/**
	 * 开始命令会话
	 * 
	 * @param param 会话参数
	 * @param listener 在主线程回调的结果监听器
	 */
	public void startSession(final ParamSet param, MainThreadListener listener) {
		// The listener must be stored before message 13 is sent, because onMessage reads this
		// field when it handles the message.
		this.listener = listener;
		setParams(param);

		Message msg = Message.obtain();
		// 13: 执行命令
		msg.what = 13;
		sendMsg(msg);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.iflytek.cloud.session.base.BaseSession#onMessage(android.os.Message)
	 */
	@Override
	protected void onMessage(Message message) throws Throwable, SpeechError {
		switch (message.what) {
		case 13:
			// Locking on the class object serializes execute across every SpeechSession instance,
			// not just this one.
			synchronized (SpeechSession.class) {
				int ret = sessionIds.execute(context, this);
				// The cmd value is inserted without quotes, so ret 0 with cmd open gives
				// {'ret':0,'cmd':open}.
				String result = String.format("{'ret':%d,'cmd':%s}", ret,
						getParam().getString("cmd"));

				// A null listener only skips delivery; exit(21) still runs.
				if (null != listener)
					listener.onBufferReceived(result
							.getBytes(getParamEncoding()));

				// 21: 结束会话
				exit(21);
			}
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.iflytek.cloud.session.base.BaseSession#onError(com.iflytek.cloud.SpeechError)
	 */
	@Override
	protected void onError(SpeechError e) {
		super.onError(e);

		// The error is reported only after the base class has handled it.
		if (null != listener)
			listener.onCompleted(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.iflytek.cloud.session.base.BaseSession#getClientID()
	 */
	@Override
	public String getClientID() {
		return sessionIds.getClientID();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.iflytek.cloud.session.base.BaseSession#getSessionID()
	 */
	@Override
	public String getSessionID() {
		return sessionIds.getSessionID();
	}

	public final static class MainThreadListener implements SpeechListener {

		private SpeechListener listener = null;
		/**
		 * Because the handler is bound to the main looper, callbacks run on the main thread
		 * whichever thread posts them.
		 */
		private Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// A null wrapped listener makes every posted message a no-op.
				if (null == listener)
					return;

				switch (msg.what) {
				// 事件回调
				case 0:
					listener.onEvent(msg.arg1, (Bundle) msg.obj);
					break;
				// 数据回调
				case 1:
					listener.onBufferReceived((byte[]) msg.obj);
					break;
				// 会话结束回调
				case 2:
					listener.onCompleted((SpeechError) msg.obj);
					break;
				default:
					break;
				}
			}
		};

		public MainThreadListener(SpeechListener listener) {
			this.listener = listener;
		}

		@Override
		public void onBufferReceived(byte[] buffer) {
			Message msg = handler.obtainMessage(1, buffer);
			handler.sendMessage(msg);
		}

		@Override
		public void onCompleted(SpeechError error) {
			Message msg = handler.obtainMessage(2, error);
			handler.sendMessage(msg);
		}

		@Override
		public void onEvent(int eventType, Bundle params) {
			// eventType travels in arg1; arg2 is fixed at 0.
			Message msg = handler.obtainMessage(0, eventType, 0, params);
			handler.sendMessage(msg);
		}
	}

}
