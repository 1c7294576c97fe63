package com.torlavel.more.fixer.api.chasingcar;

import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.torlavel.more.fixer.api.ChasingCarApi;

/**
 * The logged-in user's latest comments on a content item (GET f/acticle.post.mylist), shown above
 * the paged comment list. Arguments: content id, content type.
 */
public class LatestCommentLoader extends ChasingCarApi.MyCommentListLoader {

    public LatestCommentLoader(OnNetLoadedListener mOnNetLoadedListener) {
        super(mOnNetLoadedListener);
    }
}
