/*
 * Wraps one Emoticon, which PreviewPresenter.handleEmoticon reads to add an emoticon view.
 */
package unnamed;

import com.app.photovideomakerex.Pojo.Emoticon;

/**
 * The emoticon that a ParamHolder event adds to the show.
 */
public class Param {
    public Emoticon emoticon;

    public Param(Emoticon emoticon) {
        this.emoticon = emoticon;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }
}
