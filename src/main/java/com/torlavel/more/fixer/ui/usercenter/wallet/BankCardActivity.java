/*
 * Shows the bank card the server reports and opens the bind screen. loadData runs on start, and
 * again each time BankCardAddActivity returns RESULT_OK. Each answer goes to BankCardView.
 * BankCardView keeps the card only when its number is non-empty and labels the right title button
 * accordingly. With a card kept, the button opens BankCardAddActivity in change mode with the
 * card's fields. A successful bind is also passed back to this screen's own caller through
 * setResult.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MyBankCardBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

/**
 * 功能：我的银行卡。Shows the card bound on the server; the title's right button binds a card or
 * changes the bound one.
 */
public class BankCardActivity extends BaseAppGeneralActivity {
    /**
     * Request code for BankCardAddActivity; only its RESULT_OK reloads the card.
     */
    private static final int REQUEST_BIND = 401;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_number)
    TextView tvNumber;

    /**
     * The bound card of the last answer; null while none is bound.
     */
    private MyBankCardBean.DataBean card;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bankcard);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的银行卡");
        // The right button stays blank until the first answer sets "绑定" or "修改"; a tap before that
        // opens the add screen without extras, as for a first card.
        layoutTitleRight.setText("");
        // The current user's picture loads as a square avatar without fit scaling.
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
        ImageLoaderPresenter.getInstance(this).load(UserUtil.getPic(), imvAvatar, loaderBean);
    }

    @Override
    public void initEvent() {
        loadData();
    }

    private void loadData() {
        // A new presenter is made for every load; tag 1, and the answer arrives in
        // BankCardView.showData.
        new UniversalPresenter(new BankCardView(), FixerApi3.BankCardModel.class).receiveData(1);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                Intent intent = new Intent(this, BankCardAddActivity.class);
                // With a card, its id, holder name, phone and bank go along. The add screen then
                // changes this card instead of binding a new one. The card number is not passed,
                // so it must be typed again.
                if (card != null) {
                    intent.putExtra(BankCardAddActivity.EXTRA_CARD_ID, card.getCard_id());
                    intent.putExtra(BankCardAddActivity.EXTRA_NAME, card.getCname());
                    intent.putExtra(BankCardAddActivity.EXTRA_PHONE, card.getCphone());
                    intent.putExtra(BankCardAddActivity.EXTRA_BANK, card.getBname());
                }
                startActivityForResult(intent, REQUEST_BIND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            // The opener learns that the card changed before this screen reloads its own copy.
            setResult(RESULT_OK);
            loadData();
        }
    }

    private class BankCardView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object o) {
            onBankCardLoaded((MyBankCardBean.DataBean) o);
        }

        public void onBankCardLoaded(MyBankCardBean.DataBean data) {
            // The answer can arrive after the screen has closed or been unbound, so nothing is
            // touched then.
            if (isFinishing() || tvName == null) {
                return;
            }
            // A card with an empty number counts as unbound: data whose bcode is "" leaves card
            // null, and the screen shows the bind label and cleared fields.
            card = data == null || StringUtils.isEmpty(data.getBcode()) ? null : data;
            if (card == null) {
                layoutTitleRight.setText("绑定");
                tvName.setText("尚未绑定银行卡");
                tvTel.setText("");
                tvBank.setText("");
                tvNumber.setText("");
            } else {
                layoutTitleRight.setText("修改");
                tvName.setText(card.getCname());
                tvTel.setText(card.getCphone());
                tvBank.setText(card.getBname());
                tvNumber.setText(card.getBcode());
            }
        }
    }
}
