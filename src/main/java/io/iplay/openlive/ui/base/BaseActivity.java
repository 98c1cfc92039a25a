/*
 * Wraps each subclass layout in a shared frame that also holds a network-state view, and gives
 * subclasses loading, error and empty helpers for it. It registers with the app's event bus in
 * onCreate and unregisters in onDestroy, passing each EventMessage to the update hook on the main
 * thread. setContentView must run before any show or gone helper, because the frame binding does
 * not exist until then. Helpers for the soft keyboard, toasts and the application's worker thread
 * and engine are shared with every subclass. Subclasses must implement deInitUIandEvent, which
 * onDestroy calls first.
 */
package io.iplay.openlive.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.agora.rtc.RtcEngine;
import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.databinding.ActivityBaseBinding;
import io.iplay.openlive.model.EngineConfig;
import io.iplay.openlive.model.MyEngineEventHandler;
import io.iplay.openlive.model.WorkerThread;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.StatusBarUtils;
import io.iplay.openlive.view.NetStateView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

	/**
	 * Binding of the shared frame that holds the container and netstate views; it stays null until
	 * setContentView runs.
	 */
	protected ActivityBaseBinding mBaseBinding;
	/**
	 * Binding of the subclass layout; SV must match the binding class generated for the layout ID
	 * passed to setContentView.
	 */
	protected SV bindingView;
	private static final Logger log = LoggerFactory.getLogger(BaseActivity.class);
	protected RelativeLayout mContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventPush.ins().register(this);
		StatusBarUtils.transparencyBar(this);
		StatusBarUtils.StatusBarLightMode(this);
	}
	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// Both layouts are inflated with no parent, so the frame root can become the window
		// content and the subclass root can be added to the container by hand.
		mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null,false);
		bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
		mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
		// Explicit MATCH_PARENT params are needed because inflating with a null parent drops the
		// layout_ attributes of the subclass root.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		bindingView.getRoot().setLayoutParams(lp);
		mContainer.addView(bindingView.getRoot());
		// The frame root, not the subclass layout, becomes the window content.
		getWindow().setContentView(mBaseBinding.getRoot());
		// Reload taps go to reloadNet, which subclasses override to fetch again.
		mBaseBinding.netstate.setOnreloadClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadNet();
			}
		});
	}
	/**
	 * Looks up the platform dimension by name; getIdentifier returns 0 when it is not found, so
	 * the result is then 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	/**
	 * Each show helper makes netstate visible and switches it to one state; goneNetStateView hides
	 * it again.
	 */
	protected void showLoading(){mBaseBinding.netstate.setVisibility(View.VISIBLE);
		mBaseBinding.netstate.notifyDataChanged(NetStateView.State.loading);
	}
	protected void showError(){mBaseBinding.netstate.setVisibility(View.VISIBLE);
		mBaseBinding.netstate.notifyDataChanged(NetStateView.State.error);
	}
	protected void showEmpty(){mBaseBinding.netstate.setVisibility(View.VISIBLE);
		mBaseBinding.netstate.notifyDataChanged(NetStateView.State.empty);
	}
	protected void goneNetStateView(){mBaseBinding.netstate.setVisibility(View.GONE);
	}
	/**
	 * The default reload only shows the loading state; overrides call this and then start their
	 * own request.
	 */
	protected void reloadNet(){
		showLoading();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					}
				}
			}
		}, 500);
	}
	/**
	 * Subclass cleanup hook, run before the event bus unregisters and before super.onDestroy.
	 */
	protected abstract void deInitUIandEvent();

	@Override
	protected void onDestroy() {
		deInitUIandEvent();
		EventPush.ins().unRegister(this);
		super.onDestroy();
	}

	/**
	 * Hides the keyboard for v's window and also drops v's focus; closeIMEWithoutFocus leaves
	 * focus on v.
	 */
	public final void closeIME(View v) {
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
		v.clearFocus();
	}

	public final void closeIMEWithoutFocus(View v) {
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * The show request is posted to the main looper only when the focus request succeeded; the
	 * logged flags record both results.
	 */
	public void openIME(final EditText v){
		final boolean focus = v.requestFocus();
		if (v.hasFocus()) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					InputMethodManager mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					boolean result = mgr.showSoftInput(v, InputMethodManager.SHOW_FORCED);
					log.debug("openIME " + focus + " " + result);
				}
			});
		}
	}

	/**
	 * All four accessors cast the Application to IPApplication and reach the engine objects
	 * through its shared worker thread.
	 */
	protected RtcEngine rtcEngine() {
		return ((IPApplication) getApplication()).getWorkerThread().getRtcEngine();
	}

	protected final WorkerThread worker() {
		return ((IPApplication) getApplication()).getWorkerThread();
	}

	protected final EngineConfig config() {
		return ((IPApplication) getApplication()).getWorkerThread().getEngineConfig();
	}

	protected final MyEngineEventHandler event() {
		return ((IPApplication) getApplication()).getWorkerThread().eventHandler();
	}

	/**
	 * runOnUiThread lets this be called from any thread; the toast uses the application context.
	 */
	public final void showLongToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * The bus delivers on the main thread while the activity is registered; the update hook below
	 * does nothing unless overridden.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(EventMessage event){
		update(event);
	}
	protected void update(EventMessage message){

	}
}
