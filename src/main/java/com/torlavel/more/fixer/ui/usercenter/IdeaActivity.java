/*
 * Collects a feedback text and pictures and sends them through a presenter. Each image the base
 * class's selector returns goes through addPicture, which lists it in picPaths, redraws the grid
 * and starts its upload; the upload callback then fills picUrls or drops the picture. Delete taps
 * in the grid arrive as bus events on the main thread and remove entries from the same two
 * collections. send goes ahead only once every listed picture has a URL. It disables OK until
 * FeedbackView reports an error, and a success closes the screen.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.DelMyPostSendPicEvent;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.IdeaPicAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;
import com.torlavel.more.fixer.util.ImageCacheHelper;
import com.torlavel.more.fixer.util.UploadUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback: a text (counted up to CONTENT_MAX), a contact phone and up to PIC_MAX pictures. Each
 * picked picture is uploaded at once; OK sends phone, text and the pictures' URLs (comma-joined)
 * to y/yijian.index.
 */
public class IdeaActivity extends BaseAvatarChoiceActivity {

    private static final int CONTENT_MAX = 200;
    private static final int PIC_MAX = 4;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.gv)
    GeneralInnerGridView gv;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_tel)
    TextView tvTel;

    /**
     * Picked pictures (local paths), in order.
     */
    private final List<String> picPaths = new ArrayList<>();
    /**
     * Uploaded pictures: local path to URL.
     */
    private final Map<String, String> picUrls = new HashMap<>();
    /**
     * What the grid shows: the pictures and, while fewer than PIC_MAX, the add-photo cell last.
     */
    private final List<String> gridItems = new ArrayList<>();
    private IdeaPicAdapter picAdapter;
    private UniversalPresenter feedbackPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_idea);
    }

    @Override
    public void init() {
        circleAvatar = false;
        useCropping = false;
        layoutTitle.setText(R.string.scra_idea_title);
        String mobile = UserUtil.getMobile();
        if (StringUtils.isNotEmpty(mobile)) {
            edtPhone.setText(mobile);
        }
        // LengthFilter stops typing or pasting past 200 characters, so the counter never shows
        // more than 200/200.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_MAX)});
        // Sets the counter before any typing, for example 0/200 for an empty box.
        updateNumber();
    }

    @Override
    public void initEvent() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNumber();
            }
        });

        // The adapter is given gridItems itself, so refreshGrid changes that list in place and
        // only notifies. refreshGrid must not run before this line sets picAdapter.
        picAdapter = new IdeaPicAdapter(this, gridItems);
        gv.setAdapter(picAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Pictures fill the first picPaths.size() cells, so only the add cell lies at or
                // past that index. With four pictures there is no add cell, and taps on pictures
                // do nothing here.
                if (position >= picPaths.size()) {
                    openImageSelector();
                }
            }
        });
        refreshGrid();
    }

    private void updateNumber() {
        tvNumber.setText(edtContent.getText().length() + "/" + CONTENT_MAX);
    }

    private void refreshGrid() {
        // Example: two pictures give [p1, p2, add], and four give [p1, p2, p3, p4] with no add
        // cell.
        gridItems.clear();
        gridItems.addAll(picPaths);
        if (picPaths.size() < PIC_MAX) {
            gridItems.add(ImageCacheHelper.getAddPhotoPicPath());
        }
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public ImageView getAvatarView() {
        return null;
    }

    @Override
    public void onImageSelected(String path) {
        addPicture(path);
    }

    @Override
    public void onCroppedImageSelected(String path) {
        addPicture(path);
    }

    private void addPicture(final String path) {
        // Drops the pick when four pictures are already listed or the same path is already there.
        // picUrls is keyed by path, so a repeated path would share one entry.
        if (picPaths.size() >= PIC_MAX || picPaths.contains(path)) {
            return;
        }
        picPaths.add(path);
        // The picture appears in the grid before its upload ends. Until the upload answers it has
        // no URL, and send refuses to go.
        refreshGrid();
        UploadUtils.upload(path, new UploadUtils.UploadCallback() {
            @Override
            public void onUploaded(UploadUtils.UploadResult result) {
                // The picture may have been deleted while it was uploading; storing its URL then
                // would leave an entry that no picture uses.
                if (picPaths.contains(path)) {
                    picUrls.put(path, result.url);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Once the screen starts closing, the grid is no longer updated.
                if (isFinishing()) {
                    return;
                }
                // A failed upload removes the picture so that send is not stuck waiting for a URL
                // that will never come.
                picPaths.remove(path);
                refreshGrid();
            }
        });
    }

    /**
     * The delete button of a picture in the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelPicture(DelMyPostSendPicEvent event) {
        int position = event.getPosition();
        // Positions come from the grid, whose first cells are the pictures in picPaths order. Any
        // position outside picPaths, such as one from a stale event after a delete, is ignored.
        if (position < 0 || position >= picPaths.size()) {
            return;
        }
        // Removes the path at that position and then its URL. If the upload is still running there
        // is no URL yet, and the later onUploaded skips it because the path is gone.
        picUrls.remove(picPaths.remove(position));
        refreshGrid();
    }

    private void send() {
        String content = edtContent.getText().toString().trim();
        // The text is trimmed first, so a message of only spaces counts as empty.
        if (StringUtils.isEmpty(content)) {
            UIUtils.showToastSafe(R.string.scra_idea_empty_content);
            return;
        }
        StringBuilder imgmore = new StringBuilder();
        for (String path : picPaths) {
            String url = picUrls.get(path);
            // A single picture without a URL stops the whole send, because its upload has not
            // answered yet.
            if (url == null) {
                UIUtils.showToastSafe(R.string.scra_idea_uploading);
                return;
            }
            // Example: URLs u1, u2 and u3 give u1,u2,u3, and with no pictures the field is an
            // empty string.
            if (imgmore.length() > 0) {
                imgmore.append(",");
            }
            imgmore.append(url);
        }
        // Made once and reused, so a retry after an error goes through the same presenter and
        // FeedbackView.
        if (feedbackPresenter == null) {
            feedbackPresenter = new UniversalPresenter(new FeedbackView(), FixerApi3.FeedbackModel.class);
        }
        // OK stays disabled while the request is out so a second tap cannot send twice; only
        // showError turns it back on.
        tvOk.setEnabled(false);
        // Passes tag 1, then phone, text and the image list, in that order.
        feedbackPresenter.receiveData(1, edtPhone.getText().toString().trim(), content, imgmore.toString());
    }

    private class FeedbackView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // The answer can come after the user has left, and then nothing more is shown.
            if (isFinishing()) {
                return;
            }
            UIUtils.showToastSafe(R.string.scra_idea_sent);
            finishAndAnimation();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // tvOk is checked as well because unbind can have cleared it by the time the answer
            // comes.
            if (isFinishing() || tvOk == null) {
                return;
            }
            tvOk.setEnabled(true);
        }
    }

    @OnClick({R.id.layout_title_left, R.id.tv_ok, R.id.tv_tel})
    public void onViewClicked(View view) {
        // Taps from the three views that the binder wires arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_ok:
                send();
                break;
            case R.id.tv_tel:
                // Opens the dialer with the number shown in tv_tel (if it shows one).
                String number = tvTel.getText().toString().replaceAll("[^0-9+\\-]", "");
                // Example: a text of Call 12-34 becomes tel:12-34, and a text with no digits opens
                // the dialer with an empty number.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                // startActivity throws when no app handles ACTION_DIAL. The exception is only
                // printed, so the tap does not crash the screen.
                try {
                    startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
