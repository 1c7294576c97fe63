/*
 * Drives the question-asking screen in two modes, a specialist mode and a quick mode, chosen in
 * initEvent from the "tag" extra. init and initEvent restore any cached question, car, engine info
 * and fault code. They also load the fixer list from an extra or from a "tokens" request, fetch
 * the free-question and voucher counts, and check for an existing service order that is still
 * matching or chatting. Submitting validates and caches the inputs, then creates an order whose
 * WaitingAcceptDialog stays open until a ChatEnterEvent for the same order number opens the chat,
 * sends the question and image, and closes the screen. Dialogs and child screens report back
 * through onActivityResult by request code, and only a result code of 200 is acted on.
 */
package com.torlavel.more.fixer.ui.ask;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.TextWatcherForLimitLength;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.pritetra.lib_base.base_widght.SquareTextView;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.AskSelectFixerAdapter;
import com.torlavel.more.fixer.api.OrderApi;
import com.torlavel.more.fixer.api.OrderApi2;
import com.torlavel.more.fixer.bean.AskCarBean;
import com.torlavel.more.fixer.bean.AskCreateOrderBean;
import com.torlavel.more.fixer.bean.AskFindFixerBean;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.bean.QaTypeBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.ChatEnterEvent;
import com.torlavel.more.fixer.event.FixerChangeEvent;
import com.torlavel.more.fixer.event.OrderPaidEvent;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.AskCarMoreInfoDialog;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.dialog.WaitingAcceptDialog;
import com.torlavel.more.fixer.util.AppConstants;
import com.torlavel.more.fixer.util.AskCache;
import com.torlavel.more.fixer.util.ListUtils;
import com.torlavel.more.fixer.util.UploadUtils;
import com.torlavel.more.fixer.util.VoiceInputHelper;
import com.torlavel.more.fixer.widght.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速提问与专业提问页面
 */
public class AskActivity extends BaseAvatarChoiceActivity {


    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.iv_tiwen_quan)
    ImageView ivTiwenQuan;
    @Bind(R.id.tv_tiwen_num)
    SquareTextView tvTiwenNum;
    @Bind(R.id.gv_fixer)
    InnerGridView gvFixer;
    @Bind(R.id.hv_fixer)
    HorizontalScrollView hvFixer;
    @Bind(R.id.ll_fixer)
    LinearLayout llFixer;
    @Bind(R.id.menu_car)
    MenuItem menuCar;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.edt_problem)
    EditText edtProblem;
    @Bind(R.id.imv_img_show)
    ImageView imvImgShow;
    @Bind(R.id.imv_img_close)
    ImageView imvImgClose;
    @Bind(R.id.imv_img_add)
    ImageView imvImgAdd;
    @Bind(R.id.imv_voice)
    Button imvVoice;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.tv_summit)
    TextView tvSummit;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.layout_title_sub)
    TextView layoutTitleSub;
    @Bind(R.id.tv_qa_title)
    TextView tvQaTitle;
    @Bind(R.id.vg_fix)
    ViewGroup vgFix;
    @Bind(R.id.edt_fix)
    EditText edtFix;
    @Bind(R.id.edt_code)
    EditText edtCode;

    /**
     * The adapter is built in initEvent around the fixers list below, so that list is updated in
     * place with clear and addAll followed by notifyDataSetChanged, not replaced.
     */
    private AskSelectFixerAdapter fixerAdapter;
    private ArrayList<AskFindFixerBean> fixers = new ArrayList<>();

    /**
     * Created on first use by loadQaType and reused for every later refresh.
     */
    private UniversalPresenter qaTypePresenter;

    private String imagePath = ""; //上传图片的本地路径
    /**
     * Stays empty until the upload callback delivers a URL, and is cleared again whenever a new
     * image is chosen or the image is removed. submitAsk sends whatever value it holds at that
     * moment.
     */
    private String imageUrl = ""; //上传图片的地址

    private String freeAskCount = ""; //今日免费问答
    /**
     * Both counts are strings filled by QaTypeCallback. submitAsk parses freeAskCount to decide
     * whether an order can be created without buying more questions.
     */
    private String voucherCount = ""; //问答券数量

    private String carId = ""; //车型ID
    private String carAge = ""; //车龄
    /**
     * Holds raw values as picked or restored. getCarAgeText and getCarLongText add units only when
     * the values are sent.
     */
    private String carLong = ""; // 行驶里程
    private String tag = ""; //页面传入的tag
    private Dialog progressDialog;
    private WaitingAcceptDialog orderDialog;
    /**
     * Set when an order is created and compared against each ChatEnterEvent, so only the
     * acceptance of this screen's own order is acted on.
     */
    private String orderNumber = ""; //创建好的订单订单号
    /**
     * Taken from the first order in ServiceOrderCallback and used by the cancel and finish
     * requests behind request codes 170 and 171.
     */
    private String serviceNumber = ""; //进行中的服务订单号
    private String imId = ""; //进行中的服务的IMID
    /**
     * Kept alongside imagePath so the chosen picture can be sent as a file once a chat opens.
     */
    private File imageFile;
    private boolean isSpecialist = false; //true为专业提问，false为快速提问

    @Override
    public void initView() {
        setContentView(R.layout.activity_ask);
    }

    @Override
    public void init() {
        layoutTitle.setText("");
        menuCar.setMenuInfo("车型", 0);
        menuCar.setRightIndicator(R.drawable.right_gray);
        menuCar.setTextRight("");
        //恢复问题
        String question = AskCache.getInstance().getQuestion();
        // A missing cached question becomes an empty string so the length-based calls below always
        // get a string. For example, a cached "hello" puts the cursor after the fifth character
        // and shows "5/200".
        if (StringUtils.isEmpty(question)) {
            question = "";
        }
        edtProblem.setText(question);
        edtProblem.setSelection(question.length());
        tvLimit.setText(question.length() + "/200");
        // The watcher enforces 200 characters and keeps the counter in step with every edit,
        // continuing from the initial value set just above.
        edtProblem.addTextChangedListener(new TextWatcherForLimitLength(edtProblem) {
            @Override
            public void onLengthChanged(int length) {
                tvLimit.setText(length + "/200");
            }

            @Override
            public int getLimitedLength() {
                return 200;
            }
        });
        //恢复车型
        AskCarBean cacheCar = AskCache.getInstance().getCar();
        // Restoring the car also restores carId, which submitAsk requires, so a cached car lets
        // the user submit without reopening the picker.
        if (cacheCar != null){
            String name = cacheCar.getCarName();
            String cacheCarId = cacheCar.getCarId();
            String mile = cacheCar.getLongs();
            String carAge = cacheCar.getAge();
            menuCar.setTextRight(name);
            carId = cacheCarId;
            carLong = mile;
            this.carAge = carAge;
        }
        //语音输入
        VoiceInputHelper.getInstance().bindVoiceButton(this, imvVoice, edtProblem);
    }

    @Override
    public void initEvent() {
        // Switches the base image picker to a non-circular preview without cropping.
        super.circleAvatar = false;
        super.useCropping = false;//关闭单图裁剪
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        String tokens = intent.getStringExtra("tokens");
        ArrayList<AskFindFixerBean> fixerBeans = (ArrayList<AskFindFixerBean>) intent.getSerializableExtra("fixers");
        // A missing tag becomes "" so the checks below can call contains and equals on it.
        if (StringUtils.isEmpty(tag)) {
            tag = "";
        }
        // The tag may list several values separated by commas, and specialist mode is on if any of
        // them is exactly "18_1". For example, "5_2,18_1" turns it on. "18_10" leaves it off, and
        // so does a tag made only of commas, which splits into an empty array.
        if (StringUtils.isNotEmpty(tag) && tag.contains(",")) {
            String[] split = tag.split(",");
            if (split != null && split.length > 0) {
                for (String s : split) {
                    if (s.equals("18_1")) {
                        isSpecialist = true;
                        break;
                    }
                }
            } else {
                isSpecialist = false;
            }
        } else {
            if (StringUtils.isNotEmpty(tag) && tag.equals("18_1")) {
                isSpecialist = true;
            }else {
                isSpecialist = false;
            }
        }
        // updateTitles reads isSpecialist, so it has to follow the parsing above.
        updateTitles();
        restoreCachedInputs();
        fixerAdapter = new AskSelectFixerAdapter(this, fixers);
        gvFixer.setAdapter(fixerAdapter);
        // The fixer source is chosen by priority. A tag hides the list entirely. A non-empty
        // "fixers" extra is shown as given. A "tokens" extra triggers a request whose result
        // FixersCallback fills in. Anything else hides the list.
        if (StringUtils.isNotEmpty(tag)) {
            //有tag时隐藏修理师列表
            llFixer.setVisibility(View.GONE);
        } else if (fixerBeans != null && fixerBeans.size() > 0) {
            //使用传入的修理师
            llFixer.setVisibility(View.VISIBLE);
            fixers.clear();
            fixers.addAll(fixerBeans);
            fixerAdapter.notifyDataSetChanged();
            updateFixerGrid();
        } else if (StringUtils.isNotEmpty(tokens)) {
            llFixer.setVisibility(View.VISIBLE);
            //根据tokens加载修理师
            UniversalPresenter presenter = new UniversalPresenter(
                    new FixersCallback(),
                    OrderApi.AskFixersRequest.class
            );
            presenter.receiveData(1, tokens);
        } else {
            //其他来源隐藏修理师列表
            llFixer.setVisibility(View.GONE);
        }
        //加载问答券等数量
        loadQaType();

        // The progress dialog is built here so it exists before the service order request returns;
        // ServiceOrderCallback dismisses it on both success and error.
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));

        UniversalPresenter presenter = new UniversalPresenter(
                new ServiceOrderCallback(),
                OrderApi2.ServingOrdersModel.class
        );
        // Asks for this user's service orders so ServiceOrderCallback can offer to cancel one
        // still matching or to finish one still in a chat.
        presenter.receiveData(1, "1");

    }

    /**
     * Switches the title, subtitle, label, hint and the two optional sections between the modes.
     * Quick mode shows tvMore for age and mileage and hides vgFix; specialist mode does the
     * reverse.
     */
    private void updateTitles() {
        // 专业提问
        if (isSpecialist) {
            layoutTitle.setText("专业提问");
            layoutTitleSub.setText(R.string.service_time_fix);
            tvQaTitle.setText("故障描述");
            edtProblem.setHint(R.string.ask_hint_suggest_fix);
            tvMore.setVisibility(View.GONE);
            vgFix.setVisibility(View.VISIBLE);
        }
        // 快速提问
        else {
            layoutTitle.setText("快速提问");
            layoutTitleSub.setText(R.string.service_time_use);
            tvQaTitle.setText("问题描述");
            edtProblem.setHint(R.string.ask_hint_suggest_use);
            tvMore.setVisibility(View.VISIBLE);
            vgFix.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty cached engine info and fault code are shown as empty text, so the length used
     * for the cursor below is always defined.
     */
    private void restoreCachedInputs() {
        // 发动机型号等信息
        String fix = AskCache.getInstance().getFix();
        if (StringUtils.isEmpty(fix)) {
            fix = "";
        }
        edtFix.setText(fix);
        String code = AskCache.getInstance().getCode();
        if (StringUtils.isEmpty(code)) {
            code = "";
        }
        edtCode.setText(code);

        // setSelection is guarded so a cursor position the field cannot accept only logs a stack
        // trace instead of stopping initEvent.
        try {
            edtFix.setSelection(fix.length());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from initEvent, onResume and after an OrderPaidEvent, so the counts and the submit
     * label are refreshed whenever the screen comes back or a payment is reported.
     */
    private void loadQaType() {
        if (qaTypePresenter == null) {
            qaTypePresenter = new UniversalPresenter(
                    new QaTypeCallback(),
                    OrderApi.QaTypeRequest.class
            );
        }
        qaTypePresenter.receiveData(1);
    }

    @Override
    public ImageView getAvatarView() {
        return imvImgShow;
    }

    @Override
    public void onImageSelected(String path) {
        uploadImage(path);
    }

    @Override
    public void onCroppedImageSelected(String path) {
        uploadImage(path);
    }

    /**
     * Clears the previous image state first, then shows the new local file at once and starts the
     * upload. imageUrl is filled only when onUploaded runs, so a submit made before then carries
     * an empty image URL. The chat still receives the local file.
     */
    private void uploadImage(String path) {

        imageFile = null;
        imagePath = "";
        imageUrl = "";

        imageFile = new File(path);
        imagePath = path;
        imvImgClose.setVisibility(View.VISIBLE);
        imvImgShow.setVisibility(View.VISIBLE);
        UploadUtils.upload(path, new UploadUtils.UploadCallback() {
            @Override
            public void onUploaded(UploadUtils.UploadResult result) {
                imageUrl = result.url;
                UIUtils.showToastSafe("图片上传成功");
            }
        });
    }

    /**
     * 根据修理师数量 更新布局
     */
    private void updateFixerGrid() {
        // Uses one column per fixer and 72dp of width per column, so all fixers sit in a single
        // row. For example, three fixers give three columns and a width of dip2px(72) * 3, and an
        // empty list gives zero columns and zero width.
        int size = fixers.size();
        gvFixer.setNumColumns(size);
        int width = UIUtils.dip2px(72) * size;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        gvFixer.setLayoutParams(params);
    }

    @OnClick({R.id.imv_img_add,
            R.id.imv_img_close,
            R.id.imv_img_show,
            R.id.iv_tiwen_quan,
            R.id.layout_title_left,
            R.id.menu_car,
            R.id.tv_more,
            R.id.tv_summit})
    public void onViewClicked(View view) {
        // Each case is one of the ids in the @OnClick list; an id added there without a case here
        // falls into default and does nothing.
        switch (view.getId()) {
            case R.id.layout_title_left:
                confirmLeave();
                break;
            // Shows the free and voucher counts as last loaded; the button pressed comes back
            // under request code 333.
            case R.id.iv_tiwen_quan:
                //弹出问答券对话框
                UniversialDialog.startForResult(
                        this,
                        new UniversialDialogBean()
                                .setTitle("")
                                .setContent(
                                        "今日免费：" + freeAskCount + "\n问答券：" + voucherCount)
                                .setNeedCloseImv(false)
                                .setArray_button(new String[]{"购买", "关闭"})
                                .setStyle_button(new int[]{1, 2}),
                        333
                );
                break;
            case R.id.menu_car: {
                // The picked car comes back under request code 112.
                Intent carIntent = new Intent(this, CarPickerAskActivity.class);
                startActivityForResult(carIntent, 112);
                break;
            }
            case R.id.tv_more: {
                // Passes the current raw mileage and age so the dialog starts from them; its
                // answer comes back under request code 301.
                Intent intent = new Intent(this, AskCarMoreInfoDialog.class);
                intent.putExtra("car_long", carLong);
                intent.putExtra("car_age", carAge);
                startActivityForResultNoAnim(intent, 301);
                break;
            }
            case R.id.imv_img_add: {
                //选择图片
                openImageSelector();
                break;
            }
            case R.id.imv_img_show: {
                // Views the local file, not the uploaded URL, so it works before the upload
                // finishes.
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(imagePath);
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("urlsOrPaths", imgList);
                intent.putExtra("isLocialFile", true);
                startActivity(intent);
                break;
            }
            case R.id.imv_img_close:
                // Removing the image clears all three image fields, so neither the order nor the
                // chat message after acceptance includes it.
                imvImgShow.setVisibility(View.GONE);
                imvImgClose.setVisibility(View.GONE);
                imageFile = null;
                imagePath = "";
                imageUrl = "";
                break;
            // Submitting from the button passes false, so the free count decides whether an order
            // is created directly or the purchase screen opens first.
            case R.id.tv_summit: {
                //提交提问
                submitAsk(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires result code 200; any other result leaves the screen unchanged.
        if (requestCode == 112 && resultCode == 200) {
            if (data != null) {
                // Only the id is kept in a field. The name is shown in the car item, which
                // submitAsk later reads back when caching the car.
                String carId = data.getStringExtra("id");
                String carName = data.getStringExtra("name");
                String carImgUrl = data.getStringExtra("url");
                menuCar.setTextRight(carName);
                this.carId = carId;
            }
        } else if (requestCode == 301 && resultCode == 200) {
            //设置进来的车龄和里程
            if (data != null) {
                // These replace the raw values, which get their units only in getCarAgeText and
                // getCarLongText.
                carLong = data.getStringExtra("carLong");
                carAge = data.getStringExtra("carAge");
            }
        } else if (requestCode == 333 && resultCode == 200) {
            //跳转购买问答次数
            if (data != null) {
                int position = data.getIntExtra("button_id", -1);
                switch (position) {
                    // From the voucher dialog, tv_ok1 opens AskTimesActivity for a logged-in user,
                    // and its success returns as request code 300, which calls submitAsk(true).
                    // Otherwise the login screen opens with reOldPage set.
                    case R.id.tv_ok1:
                        if (UserUtil.isLogin()) {
                            startActivityForResult(new Intent(this, AskTimesActivity.class), 300);
                        } else {
                            Intent intent = new Intent(this, LoginActivity.class);
                            intent.putExtra("reOldPage", true);
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 300 && resultCode == 200) {
            //购买问答次数之后，再次提问
            submitAsk(true);
        } else if (requestCode == 100 && resultCode == 200) {
            //返回键
            if (data != null) {
                // For the leave dialog only tv_ok2 closes the screen; any other button keeps the
                // user on it.
                int position = data.getIntExtra("button_id", -1);
                switch (position) {
                    case R.id.tv_ok2:
                        //放弃提问
                        finishAndAnimation();
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 170 && resultCode == 200) {
            //存在匹配中的问题
            if (data != null) {
                int position = data.getIntExtra("button_id", -1);
                switch (position) {
                    case R.id.tv_ok1:
                        //重新咨询
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        // Cancels the order found by ServiceOrderCallback using serviceNumber.
                        // Assigning the new progress dialog to the field lets dismissProgress in
                        // CancelCallback close this one.
                        UniversalPresenter cancelOrderPresenter = new UniversalPresenter(
                                new CancelCallback(),
                                OrderApi.CancelOrderRequest.class
                        );
                        cancelOrderPresenter.receiveData(1, serviceNumber, "");
                        break;
                    case R.id.tv_ok2:
                        //继续等待
                        finishAndAnimation();
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 171 && resultCode == 200) {
            //结束进行中的订单
            if (data != null) {
                int position = data.getIntExtra("button_id", -1);
                switch (position) {
                    case R.id.tv_ok1:
                        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        // Finishes the in-progress service order; EndOrderCallback then posts a
                        // tip into the chat identified by imId.
                        UniversalPresenter endOrderPresenter = new UniversalPresenter(
                                new EndOrderCallback(),
                                OrderApi2.FinishOrderModel.class
                        );
                        endOrderPresenter.receiveData(1, serviceNumber, "1");
                        break;
                    case R.id.tv_ok2:
                        finishAndAnimation();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Trimmed text is what validation, caching and the chat message all use, so leading or
     * trailing spaces never count toward the five-character minimum.
     */
    private String getProblemText() {
        return edtProblem.getText().toString().trim();
    }

    private String getFixText() {
        return edtFix.getText().toString().trim();
    }

    private String getCodeText() {
        return edtCode.getText().toString().trim();
    }

    /**
     * 发表提问
     */
    private void submitAsk(boolean hasBuyTime) {
        // Checks run in a fixed order and stop at the first failure with a toast: car, non-empty
        // description, at least five characters, engine info in specialist mode, then login. For
        // example, "abcd" fails the length check although it is not empty.
        if (TextUtils.isEmpty(carId)) {
            UIUtils.showToastSafe("请选择您的车型");
            return;
        }
        if (TextUtils.isEmpty(getProblemText())) {
            UIUtils.showToastSafe(isSpecialist ? "请填写故障描述" : "请填写问题描述");
            return;
        }
        if (getProblemText().length() < 5) {
            UIUtils.showToastSafe(isSpecialist ? "故障描述不能少于5个字" : "问题描述不能少于5个字");
            return;
        }
        //专业提问时必填
        if (isSpecialist && (TextUtils.isEmpty(getFixText()) || getFixText().length() < 5)){
            UIUtils.showToastSafe("发动机型号等信息请输入至少5个字");
            return;
        }
        // A user who is not logged in is sent to login before any input is cached.
        if (UserUtil.isNotLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        StringBuffer buffer = new StringBuffer(); //处理修理工tokens
        String fixer_tokens = ""; //修理工参数
        String first_token = ""; //第一名修理工的token
        // Each fixer token is hashed with MD5 and joined with commas, and the trailing comma is
        // cut off, so tokens a and b give md5(a),md5(b). first_token keeps the first fixer's token
        // unhashed.
        if (ListUtils.isNotEmpty(fixers)) {
            //加密
            first_token = fixers.get(0).getToken();
            for (AskFindFixerBean token : fixers) {
                buffer.append(Md5Util.getMD5(token.getToken()) + ",");
            }
            fixer_tokens = buffer.toString();
            if (StringUtils.isNotEmpty(fixer_tokens)) {
                fixer_tokens = fixer_tokens.substring(0, fixer_tokens.length() - 1);
            }
        }
        //订单类型：有tag为3，有指定修理工为2，否则为1
        String orderType;
        // A tag takes precedence over a fixer list, so a tagged request is type 3 even when fixers
        // were passed.
        if (StringUtils.isNotEmpty(tag)) {
            orderType = "3";
        } else if (ListUtils.isNotEmpty(fixers)) {
            orderType = "2";
        } else {
            orderType = "1";
        }
        // Only directed questions, type 2, are checked for the user's own uid, which is compared
        // with the raw fixer tokens.
        if (orderType.equals("2")) {
            //指定提问
            for (AskFindFixerBean fixer : fixers) {
                //判断是否有自己
                if (UserUtil.getUid().equals(fixer.getToken())) {
                    UIUtils.showToastSafe("您不能向自己提问，请修正重试");
                    return;
                }
            }
        }
        // These locals shadow the fields and hold the text with units, used only by the quick-mode
        // request. The cache call below reads this.carLong and this.carAge, so it stores the raw
        // values.
        String carAge = getCarAgeText();
        String carLong = getCarLongText();
        int freeTime;
        // An empty count is taken as 0. A value that does not parse is also taken as 0 after its
        // stack trace is logged.
        try {
            freeTime = StringUtils.isNotEmpty(freeAskCount) ? Integer.parseInt(freeAskCount) : 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            freeTime = 0;
        }
        // An order is created only after a purchase or while at least one free question is left.
        // Otherwise the purchase screen opens, and request code 300 calls this method again with
        // hasBuyTime true.
        if (hasBuyTime || freeTime > 0) {
            // Inputs are cached before the request so init can restore them on a later visit. The
            // question, engine info and fault code caches are cleared only when a matching
            // ChatEnterEvent arrives.
            AskCache.getInstance().saveCar(menuCar.getTextRightContent(), carId, this.carLong, this.carAge);
            AskCache.getInstance().saveQuestion(getProblemText()); //问题描述
            AskCache.getInstance().saveFix(getFixText()); //发动机型号等
            AskCache.getInstance().saveCode(getCodeText()); //故障码
            progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
            //生成提问订单
            UniversalPresenter presenter = new UniversalPresenter(
                    new CreateOrderCallback("2".equals(orderType)),
                    OrderApi.CreateOrderRequest.class
            );
            // Specialist requests send empty age and mileage and include the engine info and fault
            // code; quick requests do the opposite. The CreateOrderCallback flag is true only for
            // type 2 orders.
            if (isSpecialist) {
                presenter.receiveData(1, carId, getProblemText(), "", "", imageUrl, orderType, "", fixer_tokens, tag, first_token, AppConstants.currentLongitude, AppConstants.currentLatitude, AppConstants.currentCity, getFixText(), getCodeText());
            }else {
                presenter.receiveData(1, carId, getProblemText(), carAge, carLong, imageUrl, orderType, "", fixer_tokens, tag, first_token, AppConstants.currentLongitude, AppConstants.currentLatitude, AppConstants.currentCity, "", "");
            }
        } else {
            //需要跳转购买，购买完成后再来提交
            Intent intent = new Intent(this, AskTimesActivity.class);
            intent.putExtra("absoultBuy", false);
            startActivityForResult(intent, 300);
        }
    }

    /**
     * @return 返回车龄的字符串
     */
    private String getCarAgeText() {
        // "3" becomes "3年". A value that already contains 以 is returned unchanged, and an empty
        // value stays empty.
        if (StringUtils.isEmpty(carAge)) {
            return "";
        } else if (carAge.contains("以")) {
            return carAge;
        } else {
            return carAge + "年";
        }
    }

    /**
     * @return 返回行驶里程的字符串
     */
    private String getCarLongText() {
        // Uses the same rule as the age: "5000" becomes "5000公里".
        if (StringUtils.isEmpty(carLong)) {
            return "";
        } else if (carLong.contains("以")) {
            return carLong;
        } else {
            return carLong + "公里";
        }
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    /**
     * Asks for confirmation only when some question text was entered, and the choice comes back as
     * request code 100. With no text the screen closes at once.
     */
    private void confirmLeave() {
        //放弃提问
        if (StringUtils.isNotEmpty(getProblemText())) {
            UniversialDialog.startForResult(
                    this,
                    new UniversialDialogBean()
                            .setTitle("确定要放弃提问吗")
                            .setContent("")
                            .setOutSideTouchFinish(false)
                            .setNeedCloseImv(false)
                            .setArray_button(new String[]{"继续提问", "放弃"})
                            .setStyle_button(new int[]{2, 1}),
                    100
            );
        } else {
            //放弃返回
            finishAndAnimation();
        }
    }

    private void dismissProgress() {
        // Does nothing once the activity is finishing. Otherwise it closes the dialog if showing
        // and drops the reference, so a second call has no effect.
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Stops the countdown before dismissing. Any exception while closing is only logged, so the
     * caller continues.
     */
    private void dismissOrderDialog() {
        try {
            if (orderDialog != null) {
                orderDialog.stopCountDown();
                orderDialog.dismiss();
                orderDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogV2.d_general("提问页ondestroy");
        // Releases the voice helper that init bound to the voice button.
        VoiceInputHelper.getInstance().destroy();
        dismissProgress();
        // dismissProgress returns early while the activity is finishing, so the dialog is closed
        // directly here as well.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        dismissOrderDialog();
    }

    private class CreateOrderCallback extends UniversalViewImpl<AskCreateOrderBean.DataBean> {
        /**
         * Handed to the WaitingAcceptDialog; submitAsk sets it to true only for type 2 orders.
         */
        private boolean payRequired = false;

        public CreateOrderCallback(boolean payRequired) {
            this.payRequired = payRequired;
        }

        @Override
        public void showData(int t, AskCreateOrderBean.DataBean data) {
            onOrderCreated(t, data);
        }

        public void onOrderCreated(int t, final AskCreateOrderBean.DataBean data) {
            super.showData(t, data);
            dismissProgress();
            // Storing the number lets the ChatEnterEvent handler recognise this order. Any earlier
            // waiting dialog is closed, with its countdown stopped, before the new one opens.
            orderNumber = data.getNumber();
            dismissOrderDialog();
            orderDialog = new WaitingAcceptDialog(AskActivity.this, data.getCreate_time(), data.getNumber(), 1, payRequired);
            orderDialog.show();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class ServiceOrderCallback extends UniversalViewImpl<List<MyServiceOrdersBean.DataBean>> {


        @Override
        public void showData(int t, List<MyServiceOrdersBean.DataBean> data) {
            onServiceOrdersLoaded(t, data);
        }

        public void onServiceOrdersLoaded(int t, List<MyServiceOrdersBean.DataBean> data) {
            dismissProgress();
            // Only the first order is examined. Status 1 or 2 opens a dialog under request code
            // 170, while status 3 stores the chat id and opens one under 171. Any other status
            // shows nothing. Both dialogs ignore back presses and outside touches, so a button
            // must be chosen.
            if (data.size() != 0) {
                serviceNumber = data.get(0).getNumber();
                if (data.get(0).getStatus().equals("2") || data.get(0).getStatus().equals("1")) {
                    //等待匹配
                    UniversialDialogBean bean = new UniversialDialogBean()
                            .setBackTouchFinish(false)
                            .setNeedCloseImv(false)
                            .setOutSideTouchFinish(false)
                            .setTitle("您刚刚提交的问题正在匹配中")
                            .setContent("确定要重新咨询吗")
                            .setArray_button(new String[]{"重新咨询", "继续等待"})
                            .setStyle_button(new int[]{1, 2});
                    UniversialDialog.startForResult(AskActivity.this, bean, 170);
                } else if (data.get(0).getStatus().equals("3")) {
                    //对话中
                    imId = data.get(0).getSkill_info().getIm_id();
                    UniversialDialogBean bean = new UniversialDialogBean()
                            .setBackTouchFinish(false)
                            .setNeedCloseImv(false)
                            .setOutSideTouchFinish(false)
                            .setTitle("您有未结束的对话正在进行中")
                            .setContent("确定要重新咨询吗")
                            .setArray_button(new String[]{"重新咨询", "不用了"})
                            .setStyle_button(new int[]{1, 2});
                    UniversialDialog.startForResult(AskActivity.this, bean, 171);
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class FixersCallback extends UniversalViewImpl<List<AskFindFixerBean>> {

        @Override
        public void showData(int t, List<AskFindFixerBean> data) {
            onFixersLoaded(t, data);
        }

        public void onFixersLoaded(int t, List<AskFindFixerBean> data) {
            // Results arriving after the screen has started finishing are dropped. Otherwise the
            // list shared with the adapter is refilled in place and the grid is resized to match.
            if (isFinishing()) {
                return;
            }
            fixers.clear();
            fixers.addAll(data);
            fixerAdapter.notifyDataSetChanged();
            updateFixerGrid();
        }
    }


    private class QaTypeCallback extends UniversalViewImpl<QaTypeBean.DataBean.OtherBean> {

        @Override
        public void showData(int t, QaTypeBean.DataBean.OtherBean data) {
            onQaTypeLoaded(t, data);
        }

        public void onQaTypeLoaded(int t, QaTypeBean.DataBean.OtherBean data) {
            if (isFinishing()) {
                return;
            }
            // The badge shows free questions plus vouchers, so 1 free and 2 vouchers show "3".
            // Specialist mode always labels the submit button 专业提问. Quick mode shows 免费提问 when
            // free questions remain or the user is not logged in, and 立即提问 otherwise.
            freeAskCount = "" + data.getAsk_num();
            voucherCount = "" + data.getAnswer_voucher();
            String s = "" + (data.getAnswer_voucher() + data.getAsk_num());
            if (UserUtil.isLogin()) {
                tvTiwenNum.setVisibility(View.VISIBLE);
                tvTiwenNum.setText(s);
                if (data.getAsk_num() > 0) {
                    tvSummit.setText(isSpecialist ? "专业提问" : "免费提问");
                } else {
                    tvSummit.setText(isSpecialist ? "专业提问" : "立即提问");
                }
            } else {
                tvTiwenNum.setVisibility(View.GONE);
                tvSummit.setText(isSpecialist ? "专业提问" : "免费提问");
            }

        }
    }

    private class EndOrderCallback extends UniversalViewImpl<Boolean> {


        @Override
        public void showData(int t, Boolean data) {
            onOrderEnded(t, data);
        }

        public void onOrderEnded(int t, Boolean data) {
            dismissProgress();
            UIUtils.showToastSafe("成功结束订单");
            // The tip goes to the chat id recorded by ServiceOrderCallback and carries the same
            // service number that was just finished.
            ImChatHelper.getInstance().sendTipMessage(imId, "车主已结束对话，服务结束", serviceNumber, false);
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class CancelCallback extends UniversalViewImpl<Boolean> {

        @Override
        public void showData(int t, Boolean data) {
            onCancelSucceeded(t, data);
        }

        public void onCancelSucceeded(int t, Boolean data) {
            // Only a toast follows, and the screen stays open for a new question.
            dismissProgress();
            UIUtils.showToastSafe("取消成功");

        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts each time the screen returns to the foreground, for example from
        // AskTimesActivity or the login screen.
        loadQaType();
    }

    /**
     * 收到事件后重新加载问答券数量
     */
    @Subscribe
    public void onMainThread(OrderPaidEvent event) {
        loadQaType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FixerChangeEvent event) {
        onFixerChanged();
    }

    /**
     * 有人接单后切换到聊天界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(ChatEnterEvent chatEnterEvent) {
        // Events are ignored unless orderNumber exactly matches the event's order number. Events
        // arriving before this screen created an order therefore do nothing, because orderNumber
        // is still empty.
        if (StringUtils.isNotEmpty(orderNumber) && orderNumber.equals(chatEnterEvent.getOrderNumber())) {
            //接单之后
            dismissOrderDialog();
            // After this toast, only the question, engine info and fault code caches are cleared;
            // the cached car is kept for the next question.
            UIUtils.showToastSafe("有人接单了");
            //清空问题
            AskCache.getInstance().clearQuestion();
            AskCache.getInstance().clearFix();
            AskCache.getInstance().clearCode();
            //打开会话页面
            ImChatHelper.getInstance().openP2pChat(this, chatEnterEvent.getImId(), orderNumber, "提问页");
            //发送提问
            if (isSpecialist) {
                // The specialist message is the problem, a newline and the engine info, plus a
                // fault code line when a code was entered.
                String fix = "\n" + getFixText();
                String code = getCodeText();
                if (StringUtils.isNotEmpty(code)){
                    code = "\n故障码：" + code;
                }
                ImChatHelper.getInstance().sendTextMessage(chatEnterEvent.getImId(), getProblemText() + fix + code, true, orderNumber, true, false);
            }else {
                String longs = getCarLongText();
                String ages = getCarAgeText();
                // For quick questions, mileage and age each add their own line only when
                // non-empty. With "5000" and "3", the message ends in "\n行驶里程：5000公里\n车龄：3年".
                longs = longs.equals("") ? "" : "\n行驶里程：" + longs;
                ages = ages.equals("") ? "" : "\n车龄：" + ages;
                ImChatHelper.getInstance().sendTextMessage(chatEnterEvent.getImId(), getProblemText() + longs + ages, true, orderNumber, true, false);
            }
            // The image goes out as the local file, so it is sent whether or not the upload
            // finished.
            if (imageFile != null) {
                ImChatHelper.getInstance().sendImageMessage(chatEnterEvent.getImId(), imageFile, orderNumber, false);
            }
            MyLogV2.d_general("提问页要关闭");
            finishNoAnimation();
        }
    }
}
