/*
 * Shows the wallet amounts and the money log from WalletModel, and runs a withdrawal. The wallet
 * loads on start, from the empty view, after a withdrawal and when a bank card screen returns. The
 * answer fills the four amounts, with "0.00" for empty values, and fills the list or shows an
 * empty or network-error state. A withdrawal needs a positive withdrawable amount and a bound
 * card. Without a card it opens the add screen; with one it shows a confirmation dialog.
 * Confirming sends moneyAble to WithdrawModel, and the answer reloads the wallet.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.WalletAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MyBankCardBean;
import com.torlavel.more.fixer.bean.MyWalletBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的钱包。Shows the money the server reports and its money log; 提现 asks the server to pay
 * out the withdrawable money to the bound bank card (the app itself makes no payment).
 */
public class MyWalletActivity extends BaseAppGeneralActivity {
    /**
     * Request code for the confirmation dialog; only its second button sends the withdrawal.
     */
    private static final int REQUEST_WITHDRAW_CONFIRM = 301;
    /**
     * Used for both BankCardActivity and BankCardAddActivity; a return from either reloads the
     * wallet, whatever its result code.
     */
    private static final int REQUEST_BANKCARD = 302;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.tv_money_all)
    TextView tvMoneyAll;
    @Bind(R.id.tv_money_unpay)
    TextView tvMoneyUnpay;
    @Bind(R.id.tv_money_get)
    TextView tvMoneyGet;
    @Bind(R.id.tv_money_able)
    TextView tvMoneyAble;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    /**
     * Filled in place by onWalletLoaded; the adapter holds this same list, so notifyDataSetChanged
     * is enough to show new entries.
     */
    private final List<MyWalletBean.DataBean.MoneyLogBean> dataList = new ArrayList<>();
    private WalletAdapter adapter;
    /**
     * Withdrawable money of the last wallet answer; empty until one arrived.
     */
    private String moneyAble = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_mywallet);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的钱包");
        layoutTitleRight.setText("银行卡");
        // The loading state shows until the first answer replaces it.
        vgEmpty.load();
        // Tapping the empty view or its reload button both request the wallet again.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData();
            }

            @Override
            public void onReloadClick() {
                loadData();
            }
        });
    }

    @Override
    public void initEvent() {
        // The adapter is set before the first load, so onWalletLoaded always has an adapter to
        // notify.
        adapter = new WalletAdapter(this, dataList);
        lv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // A new presenter is made for every load; tag 1, and the answer arrives in WalletView.
        new UniversalPresenter(new WalletView(), FixerApi3.WalletModel.class).receiveData(1);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.tv_money_all, R.id.tv_ok, R.id.vg_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                startActivityForResult(new Intent(this, BankCardActivity.class), REQUEST_BANKCARD);
                break;
            case R.id.tv_money_all:
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
            case R.id.tv_ok:
                // "0.00" parses to 0 and stops here with a toast; "12.50" passes on to the bank
                // card lookup.
                if (!isPositive(moneyAble)) {
                    UIUtils.showToastSafe("暂无可提现金额");
                    return;
                }
                // The money goes to the bound card, so the card is looked up first.
                new UniversalPresenter(new BankCardView(), FixerApi3.BankCardModel.class).receiveData(1);
                break;
            case R.id.vg_rule:
                // Each tap on the rule row shows or hides the rule text.
                tvRule.setVisibility(tvRule.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Empty text or text that is not a number counts as not positive: "" returns false, and "abc"
     * throws NumberFormatException and returns false.
     */
    private static boolean isPositive(String money) {
        try {
            return StringUtils.isNotEmpty(money) && Double.parseDouble(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The withdrawal goes out only for result code 200 with the second button, 确定. It sends
        // the moneyAble held at that moment.
        if (requestCode == REQUEST_WITHDRAW_CONFIRM && resultCode == 200 && data != null
                && data.getIntExtra(UniversialDialog.EXTRA_BUTTON_ID, -1) == R.id.tv_ok2) {
            new UniversalPresenter(new WithdrawView(), FixerApi3.WithdrawModel.class).receiveData(1, moneyAble);
        } else if (requestCode == REQUEST_BANKCARD) {
            loadData();
        }
    }

    private class WalletView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object o) {
            onWalletLoaded((MyWalletBean.DataBean) o);
        }

        public void onWalletLoaded(MyWalletBean.DataBean data) {
            if (isFinishing() || vgEmpty == null) {
                return;
            }
            // The list is cleared before the null check, so an answer without data empties the log
            // and then shows the empty state.
            dataList.clear();
            if (data != null) {
                // A null amount becomes "", which isPositive treats as nothing to withdraw.
                moneyAble = data.getMoney_able() == null ? "" : data.getMoney_able();
                tvMoneyAll.setText(orZero(data.getMoney_all()));
                tvMoneyUnpay.setText(orZero(data.getMoney_unpay()));
                tvMoneyGet.setText(orZero(data.getMoney_get()));
                tvMoneyAble.setText(orZero(data.getMoney_able()));
                tvRule.setText(data.getRule());
                if (data.getMoney_log() != null) {
                    dataList.addAll(data.getMoney_log());
                }
            }
            adapter.notifyDataSetChanged();
            // An empty log shows the empty image and text, while the amounts above stay filled.
            if (dataList.size() == 0) {
                vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
            } else {
                vgEmpty.hide();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // A failed load replaces the list with the network-error state; its reload button
            // calls loadData again.
            if (!isFinishing() && vgEmpty != null) {
                vgEmpty.showNetError();
            }
        }
    }

    /**
     * Empty or null text shows as "0.00"; "35.20" passes through unchanged.
     */
    private static String orZero(String money) {
        return StringUtils.isEmpty(money) ? "0.00" : money;
    }

    private class BankCardView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object o) {
            onBankCardLoaded((MyBankCardBean.DataBean) o);
        }

        public void onBankCardLoaded(MyBankCardBean.DataBean card) {
            if (isFinishing()) {
                return;
            }
            // With no card or an empty card number, the user is sent to bind one. The withdrawal
            // does not continue after that screen returns, so 提现 must be tapped again.
            if (card == null || StringUtils.isEmpty(card.getBcode())) {
                UIUtils.showToastSafe("请先绑定银行卡");
                startActivityForResult(new Intent(MyWalletActivity.this, BankCardAddActivity.class), REQUEST_BANKCARD);
                return;
            }
            // For moneyAble "12.50" the text reads "将 12.50 元提现到 " followed by the bank name and
            // the card number in brackets. The buttons are 取消 and 确定, and the choice returns
            // through REQUEST_WITHDRAW_CONFIRM.
            UniversialDialog.startForResult(MyWalletActivity.this, new UniversialDialogBean().setTitle("提现")
                            .setContent("将 " + moneyAble + " 元提现到 " + card.getBname() + "（" + card.getBcode() + "）")
                            .setNeedCloseImv(false)
                            .setArray_button(new String[]{"取消", "确定"}).setStyle_button(new int[]{1, 2}),
                    REQUEST_WITHDRAW_CONFIRM);
        }
    }

    private class WithdrawView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object o) {
            // The server's message is shown when it has one; otherwise a default "submitted" text
            // is shown. The wallet then reloads so the amounts reflect the withdrawal.
            String message = (String) o;
            UIUtils.showToastSafe(StringUtils.isEmpty(message) ? "提现申请已提交" : message);
            if (!isFinishing()) {
                loadData();
            }
        }
    }
}
