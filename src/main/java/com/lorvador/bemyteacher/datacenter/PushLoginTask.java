/*
 * Runs a login request through a client wrapping the data center's fileHttp and copies a
 * MainLoginRespBean result into the ParentProfileHolder. It also stores the parent info on the
 * DataCener instance, then posts the holder on the default EventBus. The holder is posted on every
 * run, so listeners tell failure from success by its code.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.bean.resp.MainLoginRespBean;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.FileHttpClient;
import com.lorvador.bemyteacher.request.PushLoginRequest;
import com.lorvador.bemyteacher.response.MainLoginResponseHandler;

class PushLoginTask implements Runnable {
    private final DataCenter dataCenter;
    private final ParentProfileHolder profile;
    private final PushLoginRequest request;
    private final MainLoginResponseHandler handler;
    private final String account;

    PushLoginTask(DataCenter dataCenter, ParentProfileHolder profile,
            PushLoginRequest request, MainLoginResponseHandler handler,
            String account) {
        super();
        this.dataCenter = dataCenter;
        this.profile = profile;
        this.request = request;
        this.handler = handler;
        this.account = account;
    }

    @Override
    public void run() {
        FileHttpClient http = new FileHttpClient(this.dataCenter.fileHttp);
        // Code -1 and a null extra are the failure state. They remain if execute throws or returns
        // anything other than a MainLoginRespBean, because the profile is only written inside the
        // instanceof branch.
        this.profile.setCode(-1);
        this.profile.setExtra(null);
        Object entity = null;
        try {
            entity = http.execute(this.request, handler);
            if (entity instanceof MainLoginRespBean) {
                MainLoginRespBean loginRespBean = (MainLoginRespBean) entity;
                this.profile.setCode(loginRespBean.getCode());
                // The token is kept in the first-name field and the unique user id in the phone
                // field, while the caller's account goes into email.
                this.profile.setFirstName(loginRespBean.getToken());
                this.profile.setParentInfo(loginRespBean.getInfobean());
                this.profile.setErrorContext(loginRespBean.getErrorcontext());
                this.profile.setEmail(this.account);
                this.profile.setPhone(loginRespBean.getUniqueuserid());
                // Shared parent info is set before the post, so code reacting to the event already
                // finds it on DataCener.
                DataCener.getInstance().setParentInfo(loginRespBean.getInfobean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(this.profile);
    }
}
