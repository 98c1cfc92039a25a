/*
 * Binds one recording-exercise item per row for BaseQuickAdapter, showing the prompt text, a
 * "current/total" counter, duration, playback progress and record, play and pause controls. What
 * each row shows comes from the flags on its WorkItemResultBean (isShowPlay, notClick,
 * isCurrentClick, lessonStatu), so the host changes these flags and refreshes to move the UI
 * between states. The total in the counter comes from setrecordCount, which should be called
 * before rows are bound.
 */
package io.iplay.openlive.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;

import java.text.DecimalFormat;
import java.util.List;

public class RecordRvAdapter extends BaseQuickAdapter<WorkItemResultBean,BaseViewHolder> {
    private int recordcount;

    public RecordRvAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemResultBean item) {
        helper.setText(R.id.recordrv_tx,item.getText());
        // Layout position is zero-based, so the first row reads "1/" plus the total; if
        // setrecordCount was never called the total shows as 0.
        helper.setText(R.id.recordrv_whichrecord,helper.getLayoutPosition()+1+"/"+recordcount);//当前录音/总录音
        DecimalFormat df = new DecimalFormat("#.##");
        // Integer division drops the fraction, so 3500 ms becomes "3s"; the "#.##" pattern then
        // never shows decimals because the value is already whole seconds.
        long time = item.getAudioTime() / 1000;
        helper.setText(R.id.recordrv_time, df.format(time) + "s");//音频时间

        // Progress uses the current playback time against the full audio time, both in the same
        // unit, so the bar is full when they are equal.
        helper.setProgress(R.id.recordrv_progress,item.getAudioCurrentTime(),item.getAudioTime());//进度条
        helper.setText(R.id.recordrv_record,item.recordState);
        helper.addOnClickListener(R.id.recordrv_record).addOnClickListener(R.id.recordrv_play).addOnClickListener(R.id.recordrv_pause);//不变的录音 播放 暂停

        if(item.isShowPlay){//播放、暂停的处理
            helper.getView(R.id.recordrv_play).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.recordrv_play).setVisibility(View.GONE);
        }

        if(item.notClick){//当前录音没有点击时禁止点击
            helper.getView(R.id.recordrv_record).setClickable(false);
        }else {
            helper.getView(R.id.recordrv_record).setClickable(true);
        }

        // Only the clicked row shows its progress, record button and time; every other row hides
        // these and the play button too, overriding isShowPlay above.
        if (item.isCurrentClick){//当前点击的处理
            helper.getView(R.id.recordrv_progress).setVisibility(View.VISIBLE);
            helper.getView(R.id.recordrv_record).setVisibility(View.VISIBLE);
            helper.getView(R.id.recordrv_time).setVisibility(View.VISIBLE);
        }else {//没有点击处理
            helper.getView(R.id.recordrv_progress).setVisibility(View.GONE);
            helper.getView(R.id.recordrv_time).setVisibility(View.GONE);
            helper.getView(R.id.recordrv_record).setVisibility(View.GONE);
            helper.getView(R.id.recordrv_play).setVisibility(View.GONE);
        }

        // This check runs last, so an evaluated or committed exercise never shows the record
        // button, even on the clicked row.
        if(item.lessonStatu==Constant.WORK_STATUS.EVALUATED||//如果当前是已测评
                item.lessonStatu==Constant.WORK_STATUS.COMMIT )//或者当前是已提交
        {
            helper.getView(R.id.recordrv_record).setVisibility(View.GONE);//隐藏录音按钮
        }
    }


    public void setrecordCount(int recordcount){//将录音总数传递参数
        this.recordcount=recordcount;
    }
}
