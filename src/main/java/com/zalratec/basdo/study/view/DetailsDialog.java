/*
 * Shows details of one item in a dialog, either an audio MediaModel or a FileBean, whose name,
 * path, size and PathUtils path info fill five text views. The caller sets one of the two models
 * before the dialog is first shown. onCreate then sets the layout, finds the views and fills them
 * according to the type the setter chose, and the del button closes the dialog.
 */
package com.zalratec.basdo.study.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.keeng.biao.study.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zalratec.basdo.study.entity.FileBean;
import com.zalratec.basdo.study.entity.MediaModel;
import com.zalratec.basdo.study.utils.PathUtils;

public class DetailsDialog extends Dialog {
    private QMUIAlphaImageButton del;
    public OnClickBottomListener onClickBottomListener;
    private ImageView iv;
    private TextView tvc1;
    private TextView tvc2;
    private TextView tvc3;
    private TextView tvc4;
    private TextView tvc5;
    /**
     * -1 until setModel (1) or setFmodel (2) is called; with -1, refreshView fills nothing and the
     * layout's own content shows.
     */
    private int type = -1;
    private FileBean fmodel;
    private MediaModel model;

    public DetailsDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    private void initEvent(){
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The del button only closes the dialog; it calls no listener.
                DetailsDialog.this.dismiss();

            }
        });

    }
    /**
     * 初始化控件
     */
    private void initView(){
        del = (QMUIAlphaImageButton) findViewById(R.id.del);
        iv = (ImageView) findViewById(R.id.iv);
        tvc1 = (TextView) findViewById(R.id.tvc1);
        tvc2 = (TextView) findViewById(R.id.tvc2);
        tvc3 = (TextView) findViewById(R.id.tvc3);
        tvc4 = (TextView) findViewById(R.id.tvc4);
        tvc5 = (TextView) findViewById(R.id.tvc5);
    }
    private void refreshView(){

        // Runs only from onCreate, so the model must be set before the first show; a later setter
        // call changes type but not the views.
        switch (type){
            case 1:
                // Audio gets a fixed icon and the 音频 label; files use their own icon and leave
                // tvc1 as the layout has it.
                iv.setImageResource(R.mipmap.ic_yp);
                tvc1.setText("音频");
                tvc5.setText(model.getName());
                tvc2.setText(model.getPath());
                tvc3.setText(model.getSize());
                tvc4.setText(PathUtils.getPathInfo(model.getPath()));
                break;
            case 2:
                iv.setImageResource(fmodel.getIconId());
                tvc5.setText(fmodel.getName());
                tvc2.setText(fmodel.getPath());
                tvc3.setText(fmodel.getSize());
                tvc4.setText(PathUtils.getPathInfo(fmodel.getPath()));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        setContentView(R.layout.details_dialog_layout);
//				按空白处不能取消
        setCanceledOnTouchOutside(false);
//				初始化界面控件
        initView();
        // refreshView needs the views that initView has just found.
        refreshView();
        initEvent();
    }


    @Override
    public void show() {
        super.show();
    }


    /**
     * 自定义按钮被点击后，向外界提供的监听
     */
    public  interface OnClickBottomListener{
        public void onPositiveClick();
    }
    public void setFmodel(FileBean fmodel){
        this.fmodel = fmodel;
        // If both setters are called, the later one decides which model is shown.
        type = 2;
    }
    public void setModel(MediaModel model){
        this.model =model;
        type = 1;
    }

    public DetailsDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
}
