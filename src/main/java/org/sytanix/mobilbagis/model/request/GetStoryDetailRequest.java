/*
 * Describes the story detail call, where a url string fills the ':url' segment of story/:url and
 * the reply is read as GetStoryDetailResponse.
 */
package org.sytanix.mobilbagis.model.request;

import org.sytanix.mobilbagis.model.response.GetStoryDetailResponse;

import app.model.ApiAction;

public class GetStoryDetailRequest extends BaseRequest {

    /**
     * Only url becomes the path segment; storyTitle takes no part in the request.
     */
    public GetStoryDetailRequest (String storyTitle, String url) {
        this.addPathParameter(":url", url);
    }

    @Override
    public ApiAction getApiMethod() {
        return ApiAction.STORY_DETAIL;
    }

    @Override
    public String getPath() {
        return "story/:url";
    }

    @Override
    public Class<?> getResponseClass() {
        return GetStoryDetailResponse.class;
    }
}
