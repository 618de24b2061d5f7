package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 删除_我的_会话列表返回接口响应处理
 */

public class DeleteConversationRespHandler extends BaseResponseHandler {
    /**
     * Responses share BaseRespBean with the other generic handlers in this package.
     */
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
