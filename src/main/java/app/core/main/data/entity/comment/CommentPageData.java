package app.core.main.data.entity.comment;

import com.brivonex.doctor.commonlibrary.entity.CommentsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the comments under a patient's readme (自述): the doctors' comments and the users'
 * comments with their totals as text, and whether another page of user comments follows.
 */
public class CommentPageData {
    public String userCount = "0";
    public String doctorCount = "0";
    public List<CommentsModel> userList = new ArrayList<>();
    public List<CommentsModel> doctorList = new ArrayList<>();
    public boolean hasMore;
}
