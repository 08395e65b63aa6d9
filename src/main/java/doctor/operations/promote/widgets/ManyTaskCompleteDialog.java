package doctor.operations.promote.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonDialog;

import doctor.operations.promote.databinding.PromoteDialogManyTaskBinding;

/**
 * Bottom sheet of a many-times task: how the doctor completes it. A tap hands a position code to
 * the callback's onConfirm: 0 publish on Weibo, 1 write a new article, 2 submit a published
 * article, 3 upload a new video, 4 submit a published video. "取消" only closes the sheet.
 *
 * availableType lists the allowed kinds, comma separated: "0" Weibo, "1" article, "2" video.
 * availableArtType / availableVideoType narrow a kind: 1 new only, 2 published only, any other
 * value both.
 */
public class ManyTaskCompleteDialog extends CommonDialog {

    private PromoteDialogManyTaskBinding binding;

    public ManyTaskCompleteDialog(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        binding = PromoteDialogManyTaskBinding.inflate(LayoutInflater.from(context));
        mView = binding.getRoot();
        binding.sendWeibo.setText("发布微博");
        binding.sendNewArticle.setText("新发布文章");
        binding.chooseOldArticle.setText("选择已发布文章");
        binding.sendNewVideo.setText("新发布视频");
        binding.chooseOldVideo.setText("选择已发布视频");
        binding.clean.setText("取消");
        binding.sendWeibo.setOnClickListener(v -> choose(0));
        binding.sendNewArticle.setOnClickListener(v -> choose(1));
        binding.chooseOldArticle.setOnClickListener(v -> choose(2));
        binding.sendNewVideo.setOnClickListener(v -> choose(3));
        binding.chooseOldVideo.setOnClickListener(v -> choose(4));
        binding.clean.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel(0);
            }
            dismiss();
        });
    }

    public void setShowData(String availableType, int availableArtType, int availableVideoType) {
        java.util.List<String> kinds = new java.util.ArrayList<>();
        if (availableType != null) {
            for (String s : availableType.split(",")) {
                kinds.add(s.trim());
            }
        }
        binding.sendWeibo.setVisibility(kinds.contains("0") ? View.VISIBLE : View.GONE);
        boolean article = kinds.contains("1");
        binding.articleLayout.setVisibility(article ? View.VISIBLE : View.GONE);
        binding.sendNewArticle.setVisibility(article && availableArtType != 2 ? View.VISIBLE : View.GONE);
        binding.chooseOldArticle.setVisibility(article && availableArtType != 1 ? View.VISIBLE : View.GONE);
        boolean video = kinds.contains("2");
        binding.videoLayout.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.sendNewVideo.setVisibility(video && availableVideoType != 2 ? View.VISIBLE : View.GONE);
        binding.chooseOldVideo.setVisibility(video && availableVideoType != 1 ? View.VISIBLE : View.GONE);
    }

    private void choose(int position) {
        if (callback != null) {
            callback.onConfirm(position, null);
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            showDialog(DIALOG_BOTTOM, mView);
        }
    }

    @Override
    public void dismiss() {
        dismissDialog(DIALOG_BOTTOM, mView);
    }
}
