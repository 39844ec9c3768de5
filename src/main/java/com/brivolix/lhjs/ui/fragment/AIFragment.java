/*
 * A chat screen where the user types a question, sees it added to the list, and gets server
 * answers appended below it. onClick records the question, and handelChatQuestion posts it with a
 * page number that grows each time the same text is asked again. Taps inside the list come back
 * through onQuestionId, which either requests the next page or fetches one answer by id through
 * handelResult. Both requests append to chatBeanAllList, the list the adapter displays, and then
 * scroll to the last entry.
 */
package com.brivolix.lhjs.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AIBean;
import com.brivolix.lhjs.model.entity.AIQuestionBean;
import com.brivolix.lhjs.model.entity.AIQuestionTypeBean;
import com.brivolix.lhjs.model.entity.AIResultBean;
import com.brivolix.lhjs.ui.adapter.AIChatAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * ai问答
 */
public class AIFragment extends MessageFragment implements View.OnClickListener, AIChatAdapter.onQuestionIdListener {
    @Bind(R.id.rv_chat)
    RecyclerView rvChat;
    @Bind(R.id.edit_question)
    EditText editQuestion;
    @Bind(R.id.tv_up_question)
    TextView tvUpQuestion;
    @Bind(R.id.tv_question_size)
    TextView tvQuestionSize;

    private AIChatAdapter adapter;
    /**
     * Holds one entry per distinct question text with the page number last requested for it;
     * onClick adds an entry only when no existing one has equal text, so texts stay unique.
     */
    private List<AIQuestionTypeBean> aiQuestionTypeList;
    /**
     * The adapter is built on this same list instance, and every message is added here before
     * notifyDataSetChanged, so the field must keep pointing at it after initView.
     */
    private List<AIBean> chatBeanAllList;
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    public int getLayout() {
        return R.layout.fragment_ai;
    }

    @Override
    public void initView() {
        aiQuestionTypeList = new ArrayList<>();
        chatBeanAllList = new ArrayList<>();
        //初始化消息
        AIBean aiBean = new AIBean("0", "有什么问题随时提问哦", null);
        chatBeanAllList.add(aiBean);

        adapter = new AIChatAdapter(getActivity(), R.layout.item_rv_ai_chat, chatBeanAllList, this);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvChat.setAdapter(adapter);
        rvChat.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();

        tvUpQuestion.setOnClickListener(this);
        editQuestion.addTextChangedListener(new EditChangedListener());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public String getOrderNo() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four @Bind fields from the view the parent class built.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests still tagged with this fragment, which both request methods use, before
        // unbind sets the view fields to null.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_up_question:
                // Empty input shows a toast and stops; text of only spaces passes, because isEmpty
                // tests only for null or zero length.
                if (TextUtils.isEmpty(editQuestion.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "提问内容不能为空");
                    return;
                }

                String contentStr = editQuestion.getText().toString();

                editQuestion.setText("");
                //添加消息项
                AIBean aiBean = new AIBean("1", contentStr, null);
                chatBeanAllList.add(aiBean);
                adapter.notifyDataSetChanged();

                //判断这个是否再类型中
                AIQuestionTypeBean typeBean = new AIQuestionTypeBean(contentStr, 0);
                // Search by exact text: asking "fever" the first time sends pageNum 0 and stores
                // it, asking "fever" again finds the entry and sends 1, and a third time sends 2.
                for (int i = 0; i < aiQuestionTypeList.size(); i++) {
                    if (contentStr.equals(aiQuestionTypeList.get(i).getQuestionContent())) {
                        //如果存在就+1
                        int pageNum = aiQuestionTypeList.get(i).getPageNum() + 1;
                        aiQuestionTypeList.get(i).setPageNum(pageNum);
                        handelChatQuestion(contentStr, pageNum);
                        return;
                    }
                }

                //如果没有存在就添加到这个问题类型集合中
                aiQuestionTypeList.add(typeBean);
                handelChatQuestion(contentStr, 0);

                break;
        }
    }

    //提问
    public void handelChatQuestion(String question, int pageNum) {
        // The body is a JSON object of strings: pageNum, keywords, and userId only when Config.uId
        // is nonzero.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("keywords", question);
        if (Config.uId != 0) {
            map.put("userId", "" + Config.uId);
        }
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<AIQuestionBean>>post(UrlUtil.handelAIQuestion())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<AIQuestionBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseBean<AIQuestionBean> aiQuestionBean, Call call, Response response) {
                        //添加消息项
                        if (aiQuestionBean.getData() != null) {
                            AIQuestionBean aiQuestionBean1 = new AIQuestionBean(question, aiQuestionBean.getData().getType(), aiQuestionBean.getData().getPageNum(),
                                    aiQuestionBean.getData().getPageSize(), aiQuestionBean.getData().getTotalPage(), aiQuestionBean.getData().getContent());
                            AIBean aiBean = new AIBean("0", "有结果", aiQuestionBean1);
                            chatBeanAllList.add(aiBean);
                        } else {
                            AIBean aiBean = new AIBean("0", "没有结果", null);
                            chatBeanAllList.add(aiBean);
                        }
                        adapter.notifyDataSetChanged();
                        //列表滚动到底部
                        smoothMoveToPosition(rvChat, chatBeanAllList.size() - 1);
                    }
                });
    }

    @Override
    public void getTitleUrl(String titleId, String titleName, String titleUrl, String titleType) {

    }

    @Override
    public void getVideoUrl(String videoUrl) {

    }

    @Override
    public void getDrugUrl(String id, String name, String url) {

    }

    @Override
    public void getMedicineUrl(String id) {

    }

    /**
     * An id of -1 asks for more of a question: the stored page for the matching text is raised by
     * one and requested again, so after pages 0 and 1 it sends 2. Text with no stored entry does
     * nothing. Any other id is fetched as a single answer by handelResult.
     */
    @Override
    public void onQuestionId(int id, String questionContent) {
        if (id == -1) {
            for (int i = 0; i < aiQuestionTypeList.size(); i++) {
                if (aiQuestionTypeList.get(i).getQuestionContent().equals(questionContent)) {
                    int pageNum = aiQuestionTypeList.get(i).getPageNum() + 1;
                    aiQuestionTypeList.get(i).setPageNum(pageNum);
                    handelChatQuestion(questionContent, pageNum);
                }
            }
        } else {
            handelResult(id + "");
        }
    }

    //问答结果
    public void handelResult(String id) {
        // userId is added only for a nonzero Config.uId, while the id itself is appended to the
        // URL path rather than sent as a parameter.
        HashMap<String, String> map = new HashMap<>();
        if (Config.uId != 0) {
            map.put("userId", "" + Config.uId);
        }
        OkGo.<String>get(UrlUtil.handelAIResult() + id)
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parses the raw body with Gson; a result other than 1 shows a failure
                        // toast, and a result of 1 with null data adds nothing.
                        AIResultBean aiResultBean = new Gson().fromJson(s, AIResultBean.class);
                        if (aiResultBean.getResult() != 1) {
                            ToastUtil.showToast(getActivity(), "请求失败");
                        } else {
                            if (aiResultBean.getData() != null) {
                                AIBean aiBean = new AIBean("0", aiResultBean.getData().getContent(), null);
                                chatBeanAllList.add(aiBean);
                                adapter.notifyDataSetChanged();
                                //列表滚动到底部
                                smoothMoveToPosition(rvChat, chatBeanAllList.size() - 1);
                            }
                        }
                    }
                });
    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths over 15 skip the update, so the counter keeps its last value; reaching
            // exactly 15 also shows a toast, and typing "abc" shows 3/15.
            if (s.length() <= 15) {
                int size = s.length();
                tvQuestionSize.setText(size + "/" + 15);
                if (size == 15) {
                    ToastUtil.showToast(getActivity(), "最多输入15个字");
                }
            }

        }
    }

    /**
     * Brings the item at position into view, choosing a way by where it lies compared with the
     * children currently laid out.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // With items 3 to 8 visible, a target of 1 smooth-scrolls up to it, a target of 5 gives
        // movePosition 2 and scrolls by that child's top so item 5 reaches the top edge, and a
        // target of 12 smooth-scrolls down.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // The bounds check keeps getChildAt within the children that are laid out.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }


    }
}
