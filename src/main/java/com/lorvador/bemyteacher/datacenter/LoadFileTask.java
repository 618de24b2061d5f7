/*
 * Runs one file request through a client wrapping the data center's normalHttp. It then posts the
 * PairHolder on the default EventBus, with the handler's Integer result as its count and the two
 * caller strings as first and second. The pair is posted on every run, but these fields are filled
 * only when the request and the cast succeed.
 */
package com.lorvador.bemyteacher.datacenter;

import com.lorvador.bemyteacher.event.PairHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.net.NormalHttpClient;
import com.lorvador.bemyteacher.request.AmrFileRequest;
import com.lorvador.bemyteacher.response.AmrFileResponseHandler;

class LoadFileTask implements Runnable{
    private final DataCenter dataCenter;
    private final AmrFileRequest request;
    private final AmrFileResponseHandler handler;
    private final PairHolder pair;
    private final String firstValue;
    private final String secondValue;
    LoadFileTask(DataCenter dataCenter, AmrFileRequest request,
            AmrFileResponseHandler handler, PairHolder pair,
            String firstValue, String secondValue) {
        super();
        this.dataCenter = dataCenter;
        this.request = request;
        this.handler = handler;
        this.pair = pair;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        NormalHttpClient http = new NormalHttpClient(this.dataCenter.normalHttp);
        int num = 0;
        try {
            num = (Integer) http.execute(request, handler);
            // Count, first and second are set together inside the try. If execute throws, or
            // returns null or a non-Integer, none of them are set and the pair is posted with
            // whatever it already held.
            this.pair.setCount(num);
            this.pair.setFirst(this.firstValue);
            this.pair.setSecond(this.secondValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(pair);
    }

}
