/*
 * Hosts a one-to-one chat tied to a consultation order and adapts it to whether the current user
 * is the fixer or the car owner. onCreate and onResume fetch the order named by the "orderNum"
 * extra. OrderInfoCallback settles the role, fills the header and starts a countdown whose live
 * state, held in orderEffective, is what allowSendMessage reports to the chat layer. Ending the
 * chat goes through dialogs started for a result, and onActivityResult dispatches on request codes
 * 0 and 100 to 103. For its lifetime the activity is also the global send, permission and EventBus
 * callback.
 */
package com.torlavel.more.fixer.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.vdo.AllowSendMessageCallback;
import com.netease.nim.uikit.vdo.ImPermissionCheckListener;
import com.netease.nim.uikit.vdo.OrderEndEvent;
import com.netease.nim.uikit.vdo.SendMessageCallback;
import com.umeng.analytics.MobclickAgent;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MiSystemBarTintManager;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.OrderApi2;
import com.torlavel.more.fixer.bean.OneOrderInfoBean;
import com.torlavel.more.fixer.bean.RobOrderBean;
import com.torlavel.more.fixer.bean.RobOrderSharePre;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.event.ChatRefreshEvent;
import com.torlavel.more.fixer.event.MessageRefreshEvent;
import com.torlavel.more.fixer.event.UnreadCountEvent;
import com.torlavel.more.fixer.event.LogoutEvent2;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.dialog.EvaluateDialog;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.AnswerThoughtsActivity;
import com.torlavel.more.fixer.util.AppConstants;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.OrderHintBarManager;
import com.torlavel.more.fixer.util.RobOrderHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 自定义单聊界面
 */
public class MyP2PMessageActivity extends P2PMessageActivity implements
		AllowSendMessageCallback.AllowSendMessage, ImPermissionCheckListener.OnPermissionCheckListener,
		SendMessageCallback.BeforeSendMessage,CountDownTimer.OnCountDownListenerSupplement{

	/**
	 * Filled by ButterKnife.bind(this) in onCreate; the four clickable views are wired to
	 * onViewClicked.
	 */
	@Bind(R.id.imv_back)
	ImageView imvBack;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_time)
	TextView tv_time;
	@Bind(R.id.tv_unreadnumber)
	TextView tv_unreadnumber;
	@Bind(R.id.tv_end)
	TextView tv_end;
	@Bind(R.id.vg_skillinfo)
	ViewGroup vgSkillInfo;
	@Bind(R.id.imv_skill_header)
	ImageView imvSkillHeader;
	@Bind(R.id.tv_skill_name)
	TextView tvSkillName;
	@Bind(R.id.imv_skill_lv)
	ImageView imvSkillLv;
	@Bind(R.id.tv_skill_good)
	TextView tvSkillGood;
	@Bind(R.id.fab_red_pay)
	View fab_red_pay;
	/**
	 * Order id from the "orderNum" extra; when it is empty, requestOrderInfo and fetchEndStatus do
	 * nothing.
	 */
	private String orderNumber = "";
	/**
	 * Non-null only while a countdown runs; stopCountDown nulls it after stopping.
	 */
	private CountDownTimer countDownTimer;
	private long remainingTime=0;//剩余时间，单位：秒
	private boolean orderEffective = false; // 订单是否有效（即剩余时间是否有值）
	private boolean serverError=false;//请求不到订单信息
	/**
	 * Order details cached from the order response and passed on to the answer summary screen.
	 */
	private String question="";
	private String carName="";
	private String carAge="";
	private String carLong="";
	private String picture="";
	/**
	 * Set from order info; when false, fetchEndStatus and refreshEndButtonByTime leave the end
	 * button as refreshRoleViews set it.
	 */
	private boolean freeOrder=false;
	private boolean endAllowed=false;//当前结束按钮是否是允许点击的状态
	/**
	 * True when the evaluation screen was opened from the pay button. A result with request code 0
	 * then leaves the chat open. showEvaluateDialog resets the flag, so an evaluation after ending
	 * closes the screen.
	 */
	private boolean payingEvaluation=false;
	/**
	 * The fixer's token from order info. It stays empty until a response arrives, and while it is
	 * empty the pay button and skill card do nothing.
	 */
	private String fixerToken="";
	private boolean iAmFixer=true;//默认是技师角色，以服务器返回的身份为准

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initStatusBar();
		//注册eventbus
		if(!EventBus.getDefault().isRegistered(this)){
			// EventBus throws when the same subscriber registers twice, so the check comes first.
			EventBus.getDefault().register(this);
		}
		//设置是否可以发消息
		AllowSendMessageCallback.getInstance().setAllowSendMessage(this);
		//发消息前回调
		SendMessageCallback.getInstance().setBeforeSendMessage(this);
		//设置是否有权限的回调
		ImPermissionCheckListener.setListener(this);

		//先请求订单信息
		orderNumber=getIntent().getStringExtra("orderNum");
		Log.d("base_net", "新单聊页面：orderNumber="+orderNumber);
		Bundle extras = getIntent().getExtras();
		Set<String> ketSets = extras.keySet();
		for (String ketSet : ketSets) {
			// Writes each extra's key and value to the debug log.
			Log.d("base_net", "MyP2P扩展字段:key=" + ketSet + ",value=" + extras.get(ketSet));
		}
		// First order fetch; onResume, which follows onCreate, fetches again.
		requestOrderInfo();
	}

	/**
	 * Applies dark status-bar mode, a white bar colour on API 21+ and the light-status-bar flag on
	 * API 23+. Each step has its own try, so a failure in the tint manager does not skip the
	 * colour settings.
	 */
	private void initStatusBar() {
		try {
			new MiSystemBarTintManager(this).setStatusBarDarkMode(true, this);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		try {
			if (Build.VERSION.SDK_INT >= 21) {
				Window window = getWindow();
				window.setStatusBarColor(UIUtils.getColor(R.color.white));
			}
			if (Build.VERSION.SDK_INT >= 23) {
				Window window = this.getWindow();
				// ORs in the flag so that flags already set on the decor view are kept.
				window.getDecorView().setSystemUiVisibility( window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订单详情
	 */
	private void requestOrderInfo() {
		// Without an order number no request is sent, which leaves the role at its default (fixer)
		// and the countdown idle.
		if(TextUtils.isEmpty(orderNumber)){
			return;
		}
		// Request code 1; the result arrives in OrderInfoCallback.showData or showError.
		new UniversalPresenter(new OrderInfoCallback(), OrderApi2.OrderStatusModel.class).receiveData(1, orderNumber);
	}

	/**
	 * 鉴别身份，以服务器返回的身份为正确的身份
	 */
	private void checkIdentity(OneOrderInfoBean.DataBean.SkillInfoBean bean,OneOrderInfoBean.DataBean.UserInfoBean uBean){
		// The user counts as the fixer only when the order's skill token is non-empty and equals
		// UserUtil.getUid(). For example, token "a1" with uid "a1" gives fixer, and "a1" against
		// "b2" gives owner. Missing skill info falls back to fixer.
		if(bean!=null){
			String skillToken=bean.getToken();
			MyLogV2.d_net("skillToken="+skillToken+",me.token="+ UserUtil.getUid());
			if(StringUtils.isNotEmpty(skillToken)&&skillToken.equals(UserUtil.getUid())){
				iAmFixer=true;
			}else{
				iAmFixer=false;
			}
		}else{
			iAmFixer=true;
			MyLogV2.e_net("获取身份貌似失败3");
		}
	}

	/**
	 * 根据角色身份，刷新所有相关view
	 *
	 * 并不在此处调用refreshEndButtonByTime()
	 */
	private void refreshRoleViews(){
		// The fixer starts with the skill card, pay button and end button hidden, and the end
		// button is later shown only by the reply-timeout checks. The owner sees all three, with
		// the end button labelled for ending a consultation.
		if(iAmFixer){
			vgSkillInfo.setVisibility(View.GONE);
			fab_red_pay.setVisibility(View.GONE);
			tv_end.setVisibility(View.GONE);
			tv_end.setText("结束对话");
		}else{
			vgSkillInfo.setVisibility(View.VISIBLE);
			fab_red_pay.setVisibility(View.VISIBLE);
			tv_end.setVisibility(View.VISIBLE);
			tv_end.setText("结束咨询");
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_mychat;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every resume, so returning from another screen refreshes the role views,
		// countdown and end state.
		requestOrderInfo();

		IMLoginUtil.getInstance().observeOnlineStatus2(this);
		MobclickAgent.onResume(this);
		// Posts a ChatRefreshEvent for this session so that subscribers reload the conversation.
		postChatRefresh();
	}

	/**
	 * 连接不上服务器，则放弃。表示：requestOrderInfo中出现服务器响应错误。
	 */
	private void onOrderInvalid(){
		MyLogV2.d_general("订单无效");
		// Only sets serverError. allowSendMessage then relies on RobOrderHelper's check of the
		// order number instead of the countdown state.
		serverError=true;

	}

	@Override
	protected void initToolBar() {

	}

	/**
	 * 倒计时开始(会重置时间)
	 */
	private void startCountDown() {
		// Restarts from remainingTime. With no timer running, stopCountDown first shows 00:00 and
		// clears orderEffective, and updateCountDownText then shows the full time and sets it
		// true; for example, 1200 shows 20:00. A zero or negative value ends as invalid, which
		// also shows the order-ended toast.
		try{
			if(remainingTime>0){
				stopCountDown();
				countDownTimer=new CountDownTimer(remainingTime,1,this);
				countDownTimer.start();
				updateCountDownText(remainingTime,false,false);
			}else{
				stopCountDown();
				updateCountDownText(0,true,false);
			}
		}catch (RuntimeException e){
			e.printStackTrace();
		}
	}

	/**
	 * A running timer is stopped and dropped. When none is running, the text is reset to 00:00 and
	 * orderEffective is cleared without the ended toast.
	 */
	private void stopCountDown(){
		//先取消
		if(countDownTimer!=null){
			countDownTimer.stop();
			countDownTimer=null;
		}else{
			updateCountDownText(0,false,true);
		}
	}

	@OnClick({R.id.imv_back, R.id.tv_end, R.id.vg_skillinfo,R.id.fab_red_pay})
	public void onViewClicked(View view) {
		// One handler serves the four bound views, told apart by id.
		switch (view.getId()) {
			case R.id.imv_back:
				onNavigateUpClicked();
				break;
			case R.id.fab_red_pay:
				// Pay and skill-card clicks do nothing until order info has supplied fixerToken,
				// and never do anything for the fixer.
				if(StringUtils.isEmpty(fixerToken)){
					break;
				}
				if(iAmFixer){
					break;
				}
				// Marks this evaluation as pay-only, so its result (request code 0) does not close
				// the chat.
				payingEvaluation=true;
				Intent intent=new Intent(this, EvaluateDialog.class);
				intent.putExtra("onlyPay",true);
				intent.putExtra("fixerToken",fixerToken);
				this.startActivityForResult(intent,0);
				break;
			// The role picks the dialog: the fixer's end-chat confirmation returns with code 102,
			// the owner's end-consultation confirmation with 103.
			case R.id.tv_end:
				//情况1：技师
				//情况2：车主
				if(iAmFixer){
					showEndChatDialog();
				}else{
					showEndConsultDialog();
				}
				break;
			case R.id.vg_skillinfo:
				if(StringUtils.isEmpty(fixerToken)){
					break;
				}
				if(iAmFixer){
					break;
				}
				Intent intent1=new Intent(this, SkillInfoActivity.class);
				intent1.putExtra("sid",fixerToken);
				MyP2PMessageActivity.this.startActivity(intent1);
				break;
			default:
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		// Cleared only while still this screen's: a chat opened from here registers before this
		// one is destroyed.
		if(AllowSendMessageCallback.getInstance().getAllowSendMessage()==this){
			AllowSendMessageCallback.getInstance().setAllowSendMessage(null);
		}
		if(SendMessageCallback.getInstance().getBeforeSendMessage()==this){
			SendMessageCallback.getInstance().setBeforeSendMessage(null);
		}
		if(ImPermissionCheckListener.getListener()==this){
			ImPermissionCheckListener.setListener(null);
		}
		stopCountDown();
	}

	@Override
	public void onCountDownTick(long millisUnitFinished) { // 当前倒计时刻
		MyLogV2.d_general("正在倒计时，剩余时间:"+millisUnitFinished);
		updateCountDownText(millisUnitFinished,false,false);
		if(iAmFixer){
			refreshEndButtonByTime();
		}
	}

	@Override
	public void onCountDownFinish() {//30分钟
		MyLogV2.d_general("倒计时结束");
		updateCountDownText(0,true,false);
		if(StringUtils.isNotEmpty(orderNumber)&&!iAmFixer){
			UniversialDialog.startForResult(this,new UniversialDialogBean()
					.setTitle("服务结束\n30分钟服务时间已到")
					.setContent("")
					.setNeedCloseImv(false)
					.setOutSideTouchFinish(false)
					.setArray_button(new String[]{"关闭",})
					.setBackTouchFinish(false)
					.setStyle_button(new int[]{1})//样式：默认正常颜色
					,101);
		}
	}

	@Override
	public void onCountDownCancel() { // 提前被结束
		MyLogV2.d_general("倒计时取消");
		updateCountDownText(0,false,true);
	}

	@Override
	public void onCountDownStart() {
		MyLogV2.d_general("倒计时开始");
	}

	// 刷新倒计时字样，剩余时间：XX：XX
	private synchronized void updateCountDownText(long millisUnitFinished,boolean inValid,boolean countCancel) {
		if (isFinishing()) {
			return;
		}
		//当前方法（字样）和倒计时是绑定的，要注意
		if (inValid || countCancel) {//无效，取消
			// Invalid and cancelled both clear orderEffective, which blocks sending through
			// allowSendMessage unless serverError is set.
			orderEffective = false;
			if (tv_time != null) {
				tv_time.setText("剩余时间：00:00");
			}
			if(inValid){//30分钟结束
				Toast.makeText(this, getResources().
						getString(R.string.order_end), Toast.LENGTH_SHORT).show();
			}
		} else {
			orderEffective = true;
			//剩余时间
			long minute = millisUnitFinished / 60;
			long sencond = millisUnitFinished % 60;
			if (tv_time != null) {
				tv_time.setText("剩余时间：" + (minute < 10 ? "0" + minute : minute) + ":" + (sencond < 10 ? "0" + sencond : sencond));
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceived(LogoutEvent2 logoutEvent) {
		// Delivered on the main thread; a logout closes this chat.
		MyLogV2.e_im("myp2p killed");
		onNavigateUpClicked();
		finish();
	}

	@Override
	public boolean allowSendMessage() {
		MyLogV2.d_general("取值：是否有效 theOrderEffectiveByServer="+orderEffective+",isServerError="+serverError);
		// If the order fetch failed, sending depends on RobOrderHelper's view of the order number;
		// otherwise it depends on whether the countdown is live.
		if(serverError){
			return RobOrderHelper.getInstance().isValidOrderNumber(orderNumber);
		}else{
			return orderEffective;
		}
	}

	@Override
	public boolean checkIamFixer() {
		// Reports the current role to the chat layer; it stays true until order info says
		// otherwise.
		return iAmFixer;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceived(ParseShowMakeOrderBean bean) {
		// Shows an order hint bar over this screen, on the main thread.
		OrderHintBarManager.getInstance().showHintBar(this,bean);
	}

	@Override
	@Subscribe
	public void onMainThread(OrderEndEvent ev) {
		// Only events whose account matches this chat's sessionId are handled; an empty sessionId
		// ignores them all.
		MyLogV2.d_net("OrderEndEvent sessionId="+sessionId+",ev.ac="+(ev==null?"":ev.getAccount())+",iAmFixer="+iAmFixer);
		if(TextUtils.isEmpty(sessionId)){
			return;
		}
		if(sessionId.equals(ev.getAccount())){
			if(iAmFixer){
				//收益
				RobOrderBean.DataBean data=RobOrderSharePre.load(ev.getOrderNum());
				StringBuffer profit=new StringBuffer().append("服务收益："+data.getService_price()+"元");
				if(StringUtils.isNotEmpty(data.getPlat_price())&&!data.getPlat_price().equals("0")){
					profit.append("\n平台奖励："+data.getPlat_price()+"元");
				}
				UniversialDialog.startForResult(this,new UniversialDialogBean()
								.setTitle("感谢您的解答")
								.setContent(profit.append("\n有效订单结束后5天内未被投诉将可提取").toString())
						.setNeedCloseImv(false)
						.setBackTouchFinish(false)
						.setArray_button(new String[]{"返回","问答总结"})
						.setStyle_button(new int[]{3,1})//样式：默认正常颜色
						,100);
			}else{
				// Owner branch: stops the countdown and shows the event's content as the title of
				// a notice with code 101.
				stopCountDown();
				String content = ev.getContent();
				UniversialDialog.startForResult(this,new UniversialDialogBean()
						.setTitle(content)//终止对话
						.setContent("")
						.setNeedCloseImv(false)
						.setOutSideTouchFinish(false)
						.setBackTouchFinish(false)
						.setArray_button(new String[]{"知道了"})
						.setStyle_button(new int[]{1})//样式：默认正常颜色
						,101);
			}
		}
	}

	@Override
	public void beforeSendMessage(String s) {
		// Reports each outgoing message with its session and order for tracking.
		BbsTracker.getInstance().trackUidTypeOrder(this, s, sessionId, orderNumber, "");
	}

	private String formatTime(long time) {
		// Formats epoch milliseconds in the device's default time zone.
		Date date = new Date(time);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// From the fixer's earnings dialog, any returned button leaves the chat. tv_ok2 first
		// opens the answer summary with the cached order details.
		if(requestCode==100&& resultCode ==200){
			if(data!=null){
				int buttonId=data.getIntExtra("button_id",-1);
				switch (buttonId){
					case R.id.tv_ok2:
						Intent intent2=new Intent(this, AnswerThoughtsActivity.class);
						intent2.putExtra("number",orderNumber);
						intent2.putExtra("question",question);
						intent2.putExtra("carname",carName);
						intent2.putExtra("carage",carAge);
						intent2.putExtra("carlong",carLong);
						intent2.putExtra("pic",picture);
						intent2.putExtra("from","订单结束弹框");
						intent2.putExtra("time","刚刚");
						startActivity(intent2);
						if(VersionUtil.getAndroidVerson()>= 5){
							if(!isFinishing())
							overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
						}
						break;
					default:
				}
				onNavigateUpClicked();//会执行onPause
				finish();
			}
		}else if(requestCode==102&& resultCode ==200){//结束订单
			if(data!=null){
				int buttonId=data.getIntExtra("button_id",-1);
				switch (buttonId){
					case R.id.tv_ok2:
						// endAllowed is read again at confirm time, since the timeout state may
						// have changed while the dialog was open. The end request passes an empty
						// third argument.
						if(endAllowed){
							new UniversalPresenter(new OrderEndCallback(), OrderApi2.FinishOrderModel.class).receiveData(1, orderNumber, "");
						}else{
							UIUtils.showToastSafe("上帝有话说,别着急啊~");
						}
						break;
					default:
				}
			}
		}else if(requestCode==0&& resultCode ==200){//评价
			// When the evaluation finishes, an evaluation opened after ending leaves the chat,
			// while a pay-only one keeps it open.
			if(!payingEvaluation){
				onNavigateUpClicked();//会执行onPause---评价成功自然也就退回了
				finish();
			}
		}else if(requestCode==103&&resultCode==200){
			if(data!=null){
				int buttonId=data.getIntExtra("button_id",-1);
				switch (buttonId){
					case R.id.tv_ok2:
						// Owner confirmed closing: the same finish model is called with "1" as the
						// third argument, and the result is handled by CloseConsultCallback.
						new UniversalPresenter(new CloseConsultCallback(), OrderApi2.FinishOrderModel.class).receiveData(1, orderNumber, "1");
						break;
					default:
				}
			}
		}else if(requestCode==101&&resultCode==200){
			if(data!=null){
				int buttonId=data.getIntExtra("button_id",-1);
				switch (buttonId){
					// From the expiry or termination notice, tv_ok1 opens the evaluation.
					case R.id.tv_ok1:
						showEvaluateDialog();
						break;
					default:
				}
			}
		}
	}


	/**
	 * 收到MessageRefreshEvent时的刷新
	 */
	@Subscribe
	public void onMainThread(MessageRefreshEvent event) {
		// Relays an outside refresh as a ChatRefreshEvent for this session.
		postChatRefresh();
	}
	/**通知刷新当前会话
	 */
	private void postChatRefresh(){
		// Keyed by sessionId so that subscribers can match the conversation.
		EventBus.getDefault().post(new ChatRefreshEvent(sessionId));
	}

	/**
	 * 未读消息数刷新
	 */
	@Subscribe
	public void onMainThread(UnreadCountEvent event) {
		int unreadcount = event.getCount();
		if (isFinishing() || tv_unreadnumber == null) {
			return;
		}
		// Above 99 the badge shows "99+". Two or more digits use 10sp and one digit 14sp, and zero
		// or below hides the badge but keeps its space. For example, 150 gives "99+" at 10sp and 7
		// gives "7" at 14sp.
		if (unreadcount>0) {
			tv_unreadnumber.setVisibility(View.VISIBLE);
			if(unreadcount>99){
				tv_unreadnumber.setText("99+");
			}else{
				tv_unreadnumber.setText(unreadcount+"");
			}
			if(unreadcount>9){
				tv_unreadnumber.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
			}else{
				tv_unreadnumber.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			}
		} else {
			tv_unreadnumber.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 订单结束
	 */
	private class OrderEndCallback extends UniversalViewImpl {

		@Override
		public void showData(int requestCode, Object o) {
			Boolean isSuccess = (Boolean) o;
			endOrderSuccess(requestCode,isSuccess);
		}

		/**
		 * Fixer's end path: stops the countdown, sends a tip about the system ending the chat
		 * after five minutes without a reply, and posts an OrderEndEvent. Because this activity is
		 * registered, its own OrderEndEvent handler also receives that event and, when the account
		 * matches, shows the earnings dialog.
		 */
		public void endOrderSuccess(int requestCode,Boolean isSuccess) {
			UIUtils.showToastSafe("成功结束订单");
			BbsTracker.getInstance().trackUidOrderCreate(MyP2PMessageActivity.this,sessionId,orderNumber);
			stopCountDown();

			ImChatHelper.getInstance().sendTipMessage(sessionId, "由于您超过5分钟未回复，系统已辅助结束对话，如问题未解决可再次发起提问", orderNumber, true);
			BbsTracker.getInstance().trackRankView(MyP2PMessageActivity.this);
			EventBus.getDefault().post(new OrderEndEvent(sessionId, orderNumber, "","由于您超过5分钟未回复，系统已辅助结束对话，如问题未解决可再次发起提问"));
		}

	}

	/**
	 * 车主结束咨询
	 */
	private class CloseConsultCallback extends UniversalViewImpl {

		@Override
		public void showData(int requestCode, Object o) {
			Boolean isSuccess = (Boolean) o;
			endConsultSuccess(requestCode,isSuccess);
		}

		/**
		 * Owner's close path: stops the countdown, sends a closing tip and opens the evaluation,
		 * whose result (code 0) closes the chat.
		 */
		public void endConsultSuccess(int requestCode,Boolean isSuccess) {
			UIUtils.showToastSafe("成功结束订单");
			stopCountDown();
			ImChatHelper.getInstance().sendTipMessage(sessionId, "车主已结束对话，服务结束", orderNumber, false);
			showEvaluateDialog();
		}
	}

	private void showEndConsultDialog(){
		UniversialDialog.startForResult(this,new UniversialDialogBean()
				.setTitle("现在要结束咨询吗")//终止对话
				.setContent("")
				.setOutSideTouchFinish(false)
				.setNeedCloseImv(false)
				.setArray_button(new String[]{"再问问","结束咨询"})
				.setStyle_button(new int[]{2,1})//样式：默认正常颜色
				,103);
	}

	private void showEvaluateDialog(){
		// Cleared so that this evaluation's result closes the chat.
		payingEvaluation=false;//清零
		Intent intentEvaluate=new Intent(this, EvaluateDialog.class);
		intentEvaluate.putExtra("orderNum",orderNumber);
		intentEvaluate.putExtra("from","chat");
		intentEvaluate.putExtra("fixerToken",fixerToken);
		intentEvaluate.putExtra("order_time", "-1");//主动停止订单
		MyP2PMessageActivity.this.startActivityForResult(intentEvaluate,0);
		overridePendingTransition(R.anim.vdo_in_from_bottom,R.anim.vdo_out_to_top);
	}

	private void showEndChatDialog(){
		UniversialDialog.startForResult(this,new UniversialDialogBean()
						.setTitle("确定要结束对话吗")//终止对话
						.setContent("")
						.setOutSideTouchFinish(false)
						.setNeedCloseImv(false)
						.setArray_button(new String[]{"取消","结束对话"})
						.setStyle_button(new int[]{2,1})//样式：默认正常颜色
				,102);
	}

	/**
	 * 订单详情
	 */
	private class OrderInfoCallback extends UniversalViewImpl {

		@Override
		public void showData(int requestCode, Object o) {
			// The presenter for OrderStatusModel hands over a list of order data as a plain
			// Object, so it is cast here.
			List<OneOrderInfoBean.DataBean> list = (List<OneOrderInfoBean.DataBean>) o;
			handleOrderInfo(requestCode,list);
		}

		@Override
		public void showError(String errorCode) {
			onOrderInvalid();
		}

		public void handleOrderInfo(int requestCode,List<OneOrderInfoBean.DataBean> list) {
			// Drops responses that arrive after the screen has started finishing.
			if (isFinishing()) {
				return;
			}
			// With no data, the countdown stops and the views follow the current role, which is
			// still the default fixer unless an earlier response changed it.
			if (list == null || list.size() == 0) {
				stopCountDown();

				refreshRoleViews();
				return;
			}
			OneOrderInfoBean.DataBean bean = list.get(0);
			if(bean==null){
				stopCountDown();

				refreshRoleViews();
				return;
			}
			//技师信息
			OneOrderInfoBean.DataBean.SkillInfoBean skillInfo=bean.getSkill_info();
			//用户信息
			OneOrderInfoBean.DataBean.UserInfoBean userInfo=bean.getUser_info();

			// The role must be settled before refreshRoleViews, which reads iAmFixer.
			checkIdentity(skillInfo,userInfo);

			refreshRoleViews();

			if(skillInfo!=null){
				// Setting the token makes the pay button and skill card respond to clicks.
				fixerToken=skillInfo.getToken();
				tvSkillName.setText(skillInfo.getName());
				tvSkillGood.setText(skillInfo.getEvaluation());
				// The badge image is hidden when the order has none; otherwise it is loaded,
				// resized by height to the banzi_img_h dimension.
				if(StringUtils.isEmpty(skillInfo.getBanzi_img())){
					imvSkillLv.setVisibility(View.GONE);
				}else{
					imvSkillLv.setVisibility(View.VISIBLE);
					ImageLoaderBean imageLoaderLv=new ImageLoaderBean.Builder()
							.isFit(false).isPlaceHolder(false)
							.resizeH(UIUtils.getDimens(R.dimen.banzi_img_h))
							.build();
					ImageLoaderPresenter.getInstance(MyP2PMessageActivity.this).load(
							skillInfo.getBanzi_img(),imvSkillLv,imageLoaderLv);
				}
				ImageLoaderBean imageLoaderIcon=new ImageLoaderBean.Builder().isFit(false).build();
				// The avatar is requested as a thumbnail sized to 60dp converted to pixels.
				ImageLoaderPresenter.getInstance(MyP2PMessageActivity.this).load(
						PicUrlUtil.parseThumbUrl(skillInfo.getIcon(), UIUtils.dip2px(60)),imvSkillHeader,imageLoaderIcon);
			}
			if(userInfo!=null){
				carName=userInfo.getCar_name();
				// The header shows the user name and car name joined by "|".
				tvName.setText(userInfo.getName()+"|"+userInfo.getCar_name());
			}

			question=bean.getQuestion();
			carAge=bean.getCar_age();
			carLong=bean.getCar_long();
			picture=bean.getImage();
			freeOrder=bean.isFreeOrder();
			// A response without an order number stops the countdown; otherwise the server's
			// remaining time in seconds drives it.
			if(TextUtils.isEmpty(bean.getNumber())){
				stopCountDown();
			}else{
				String time=bean.getTime();
				if(!TextUtils.isEmpty(time)){
					// An empty time keeps remainingTime from an earlier response; for example,
					// "1200" starts a 20:00 countdown.
					remainingTime=Long.parseLong(time);
				}
				//设置倒计时、剩余时间
				if(remainingTime>0){
					startCountDown();
					// The fixer checks once whether the reply has gone unanswered long enough to
					// allow ending.
					if(iAmFixer){
						//刷新一次结束按钮
						fetchEndStatus();
					}
				}else{
					stopCountDown();
				}
			}
		}
	}

	/**
	 * 拉取请求技师端结束状态
	 */
	private void fetchEndStatus(){
		// Needs both ids and a free order; for other orders this path never shows the fixer's end
		// button.
		if(StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(orderNumber)){
			return;
		}
		if(!freeOrder){
			return;
		}
		ImChatHelper.getInstance().checkReplyTimeout(sessionId, orderNumber, new ImChatHelper.TimeoutCallback() {
			@Override
			public void onTimeoutResult(boolean timeOut) {
				// endAllowed follows the helper's timeout result and is read again when the end
				// confirmation returns.
				endAllowed=timeOut;
				if(tv_end==null){
					return;
				}
				if(timeOut){
					tv_end.setVisibility(View.VISIBLE);
				}else{
					tv_end.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 利用时间和缓存快速调整结束按钮状态
	 */
	private void refreshEndButtonByTime(){
		// A local version of fetchEndStatus that uses a cached timestamp keyed by
		// sessionId+orderNumber, so "u1" and "9" give the key "u19". A missing or zero entry
		// leaves the button alone.
		if(tv_end==null||!freeOrder){
			return;
		}
		Long cacheTime=AppConstants.longCache.get(sessionId+orderNumber);
		if(cacheTime==null||cacheTime==0){
			return;
		}
		long time=cacheTime;
		// Ending is allowed once at least 5*60*1000 = 300000 ms have passed: a timestamp 6 minutes
		// old shows the button, and one 4 minutes old hides it.
		endAllowed=(((System.currentTimeMillis()-time)>=5*60*1000)?true:false);
		if(endAllowed){
			tv_end.setVisibility(View.VISIBLE);
		}else{
			tv_end.setVisibility(View.GONE);
		}
	}

	/********************************以下为权限相关代码********************************/
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the results on to EasyPermissions so that its callbacks on this activity can run.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public boolean hasWriteStoragePermission() {
		// Returns the state before asking. When the permission is missing it starts the system
		// request and returns false, so the caller must try again after a grant. Request codes 1
		// to 4 keep the four permissions apart.
		boolean hasPermission=EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if(!hasPermission){
			EasyPermissions.requestPermissions(
					this, UIUtils.getString(R.string.permission_des_write_storage), 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		return hasPermission;
	}

	@Override
	public boolean hasAudioPermission() {
		// Same pattern for recording audio, with request code 2.
		boolean hasPermission= EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
		if(!hasPermission){
			EasyPermissions.requestPermissions(
					this, UIUtils.getString(R.string.permission_des_audio), 2, Manifest.permission.RECORD_AUDIO);
		}
		return hasPermission;
	}

	@Override
	public boolean hasCameraPermission() {
		// Same pattern for the camera, with request code 3.
		boolean hasPermission= EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
		if(!hasPermission){
			EasyPermissions.requestPermissions(
					this, UIUtils.getString(R.string.permission_des_camera), 3, Manifest.permission.CAMERA);
		}
		return hasPermission;
	}

	@Override
	public boolean hasLocationPermission() {
		// Same pattern for fine location, with request code 4.
		boolean hasPermission= EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
		if(!hasPermission){
			EasyPermissions.requestPermissions(
					this, UIUtils.getString(R.string.permission_des_location_send), 4, Manifest.permission.ACCESS_FINE_LOCATION);
		}
		return hasPermission;
	}
	/********************************以上为权限相关代码********************************/
}
