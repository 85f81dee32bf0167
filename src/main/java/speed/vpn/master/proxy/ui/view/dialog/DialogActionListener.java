package speed.vpn.master.proxy.ui.view.dialog;

import com.base.BaseDialog;

/**
 *    desc   : 对话框事件监听
 */
public interface DialogActionListener {

    /**
     * 确定监听
     */
    void onConfirm(BaseDialog dialog);

    /**
     * 取消回调
     */
    void onCancel(BaseDialog dialog);
}
