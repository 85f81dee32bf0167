/*
 * A ProgressDialog whose content is replaced in onCreate by an inflated layout holding an image
 * that spins with a rotate animation loaded from resources; the base class calls onCreate when the
 * dialog is first shown, so the view exists only from then on.
 */
package speed.vpn.master.proxy.ui.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.melnovio.vpn.master.proxy.R;

public class WaitDialog extends ProgressDialog {
    private Context context;
    public WaitDialog(Context context,int theme){
        super(context, theme);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), 2131492934,null);
        ImageView imageView = view.findViewById(R.id.connect_progress);
        Animation connectAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        imageView.setAnimation(connectAnimation);
        setContentView(view);
    }

    public void show(){
        super.show();
    }
}
