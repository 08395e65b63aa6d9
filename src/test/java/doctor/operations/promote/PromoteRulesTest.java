/*
 * Unit-level checks of two text builders, run under Robolectric. One is the community task's
 * reward text, assembled as coloured font spans; the other is the title line of a fan list entry.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import doctor.operations.promote.model.FansListModel;
import doctor.operations.promote.ui.community.model.CommunityTaskDetailData;
import doctor.operations.promote.ui.community.model.ContentTypeList;

/** Rules the community and fans screens rest on: the reward text per content type, the fan's title line. */
@RunWith(RobolectricTestRunner.class)
public class PromoteRulesTest {

    /**
     * Builds a task whose content type list is the only part that varies. The fixed "8", "15" and
     * "12" are the amounts the expected text shows for article, live and video.
     */
    private static CommunityTaskDetailData task(String... types) {
        return new CommunityTaskDetailData(0L, "", "8", 0L, new ArrayList<Object>(Arrays.asList((Object[]) types)),
                "", "", "", "", 0L, "15", 0L, "", false, "", new ArrayList<>(), 0L, "", 0L, "", "", "", "12");
    }

    @Test
    public void rewardTextListsArticleVideoAndLiveInThatOrderWithSeparators() {
        // The types are passed live first, yet the text must come out as article, video, live, so
        // the order follows the type and not the list.
        String all = task(ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString(),
                ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString(),
                ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString()).remakeRewardText();
        assertEquals("<font color='#2D2D2D'>文章</font><font color='#F07202'>8元</font>"
                + "<font color='#2D2D2D'>、视频</font><font color='#F07202'>12元</font>"
                + "<font color='#2D2D2D'>、直播</font><font color='#F07202'>15元</font>", all);

        // a task without articles starts with the video segment and no separator
        assertEquals("<font color='#2D2D2D'>视频</font><font color='#F07202'>12元</font>",
                task(ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString()).remakeRewardText());
        // types the app does not know give no text
        assertEquals("", task("POPULARIZATION_CONTENT_AUDIO").remakeRewardText());
    }

    @Test
    public void fanTitleJoinsNameSexAndAgeAndNamesAnUnknownPatient() {
        // Name, sex "M" and age "30" join with slashes. With the name null, that segment and its
        // slash are dropped. With no name, no age and an unknown sex, the fallback text is shown.
        assertEquals("张三/男/30", new FansListModel("30", null, "张三", null, null, null, "M", null, null).remakeTitle());
        assertEquals("女/25", new FansListModel("25", null, null, null, null, null, "F", null, null).remakeTitle());
        assertEquals("患者信息未知", new FansListModel(null, null, null, null, null, null, "X", null, null).remakeTitle());
    }
}
