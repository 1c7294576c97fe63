/*
 * A menu row that inflates ayo_layout_menu_item into itself and keeps references to its title,
 * icon, right text, indicator, badge, red-count and divider views. Every constructor calls
 * initView first, so the setters can be used right after construction. Each setter toggles one
 * child's visibility and content; the getters report visibility.
 */
package com.torlavel.more.fixer.widght;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavel.more.fixer.R;

public class MenuItem extends FrameLayout {
    TextView titleView;
    TextView rightTextView;
    ImageView iconView;
    ImageView indicatorView;
    View dividerView;
    ImageView messageView;
    ImageView messageView2;
    ImageView imvTextRightView;
    ImageView rightImageView;
    TextView redPointView;

    public MenuItem(Context context){
        super(context);
        initView(null);
    }

    public MenuItem(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @TargetApi(21)
    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        // Inflates with no parent and adds the result as the only child, then looks up each view
        // by id.
        addView(View.inflate(getContext(), R.layout.ayo_layout_menu_item, null));
        titleView = (TextView) findViewById(R.id.tv);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        iconView = (ImageView) findViewById(R.id.iv);
        indicatorView = (ImageView) findViewById(R.id.iv_indicator);
        rightImageView = (ImageView) findViewById(R.id.iv_right);
        messageView = (ImageView) findViewById(R.id.iv_sign);
        messageView2 = (ImageView) findViewById(R.id.iv_sign2);
        imvTextRightView = (ImageView)findViewById(R.id.imv_tv_right);
        redPointView = (TextView) findViewById(R.id.tv_sign_num);
        dividerView = findViewById(R.id.devider);

        if(attrs == null){
            return;
        }
    }

    public void setMenuInfo(String title, int iconRes, View.OnClickListener onClickListener){
        titleView.setText(title);
        // Resource ids of 0 or below hide the icon; both setMenuInfo overloads also hide the right
        // text.
        if(iconRes > 0){
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }else{
             iconView.setVisibility(View.GONE);
        }
        // The click listener goes on the whole row, not on a child.
        setOnClickListener(onClickListener);
        rightTextView.setVisibility(View.GONE);
    }

    public void setMenuInfo(String title, int iconRes){
        titleView.setText(title);
        if(iconRes > 0){
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
        }else{
            iconView.setVisibility(View.GONE);
        }
        rightTextView.setVisibility(View.GONE);
    }


    /**
     * 设置消息的显示状况
     */
    public void setIsMessage(boolean isMsg){
        if (isMsg){
            messageView.setVisibility(View.VISIBLE);
        }else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * 获得消息的显示状况
     */
    public boolean getIsMessage(){
        // The null check covers a layout without iv_sign.
        if (messageView ==  null){
            return false;
        }else return messageView.getVisibility() == VISIBLE;
    }

    /**
     * 设置消息2 的显示状况
     */
    public void setIsMessage2(boolean isMsg2){
        if (isMsg2){
            messageView2.setVisibility(View.VISIBLE);
        }else {
            messageView2.setVisibility(View.GONE);
        }
    }

    public void setRightIndicator(int indicatorRes){
        if(indicatorRes > 0){
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setImageResource(indicatorRes);
        }else{
            indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * 右边文字
     */
    public void setTextRight(String rightText){
        // Null, empty or whitespace-only text hides the view and clears it; other text is set
        // untrimmed.
        if(rightText == null || rightText.trim().equals("")){
            rightTextView.setVisibility(View.GONE);
            rightTextView.setText("");
        }else{
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        }
    }

    /**
     * 右边图片
     */
    public ImageView getRightImageView(){
            // Getting the view also makes it visible.
            rightImageView.setVisibility(View.VISIBLE);
        return rightImageView;
    }

    public void setTextRightSingleLine(boolean singleLine){
        rightTextView.setSingleLine(singleLine);
        if(!singleLine){
            // Multi-line text is aligned left and vertically centred; switching back to single
            // line keeps that gravity.
            rightTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    public String getTextRightContent(){
        // Returns the trimmed text, so leading and trailing spaces set through setTextRight are
        // dropped.
        return rightTextView.getText().toString().trim();
    }

    public void setImvTxtRight(boolean isShow,int res){
        if (isShow){
            imvTextRightView.setVisibility(View.VISIBLE);
            imvTextRightView.setImageResource(res);
        }else {
            imvTextRightView.setVisibility(View.GONE);
        }
    }

    /*
    设置红点的数量
     */
    public void setRedPointNum(int num){
        // Example: 150 shows "99+" at 10 sp, 5 shows "5" at 12 sp, and 0 or any negative value
        // hides the badge.
        if(num>0){
            redPointView.setVisibility(VISIBLE);
            if(num>99){
                redPointView.setText("99+");
                redPointView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            }
            else {
                redPointView.setText(num+"");
                redPointView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }
        }else {
            redPointView.setVisibility(GONE);
        }

    }

    /**
     * 获得红点是否显示
     */
    public boolean getIsRedPointNumVisible(){
        if (redPointView == null){
            return false;
        }else return redPointView.getVisibility() == VISIBLE;
    }

    public void setNoLine(){
        dividerView.setVisibility(View.GONE);
    }
}
