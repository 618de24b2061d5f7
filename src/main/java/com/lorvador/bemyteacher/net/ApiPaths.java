/*
 * Collects the relative request paths of the server API as string constants, one per operation,
 * loosely grouped by blank lines. Each value starts with a slash and has no host, scheme or query
 * string, so whatever builds a request has to put a base address in front of it. The interface
 * holds no methods and no state. Several constants with an _ALT suffix hold exactly the same text
 * as an earlier constant, so both names lead to one path.
 */
package com.lorvador.bemyteacher.net;

/**
 * Interface fields are implicitly public, static and final. Because each one is a compile-time
 * constant string, Java copies its value into every class that reads it, so after changing a
 * value, recompile all users or they keep the old text.
 */
public interface ApiPaths {
    /**
     * Paths named for likes, reads and writes of person and child profiles, books, evaluations,
     * attention entries, and image or voice uploads. The query, add, update and delete suffixes in
     * the values match the constant names.
     */
    String LIKE                         = "/like";
    String PERSON_INFO_QUERY            = "/personinfoquery";
    String PERSON_INFO_UPDATE           = "/personinfoupdate";
    String CHILD_INFO_QUERY             = "/childinfoquery";
    String CHILD_INFO_UPDATE            = "/childinfoupdate";
    String CHILD_INFO_ADD               = "/childinfoadd";
    String BOOK_QUERY                   = "/bookquery";
    String EVALUATION_QUERY             = "/evaluationquery";
    String EVALUATION_ADD               = "/evaluationadd";
    String EVALUATION_UPDATE            = "/evaluationupdate";
    String EVALUATION_DELETE            = "/evaluationdelete";
    String ATTENTION_ADD                = "/attentionadd";
    String ATTENTION_CANCEL             = "/attentioncancel";
    String ATTENTION_CP_QUERY           = "/attentioncpquery";
    String UPLOAD_IMAGE                 = "/uploadimage";
    String UPLOAD_VOICE                 = "/uploadvoice";

    /**
     * Tutor lookups: a plain query, variants filtered by unit id, by teach type or by both, detail
     * and contact reads, condition and nearby searches, and searches over authenticated tutors.
     */
    String TUTOR_QUERY                          = "/tutorquery";
    String TUTOR_QUERY_BY_UNIT_ID               = "/tutorquerybyunitid";
    String TUTOR_QUERY_BY_TEACH_TYPE            = "/tutorquerybyteachtype";
    String TUTOR_QUERY_BY_TEACH_TYPE_AND_UNIT   = "/tutorquerybyteachtypebyunitid";
    String TUTOR_DETAILS_QUERY                  = "/tutordetailsquery";
    String TUTOR_CONTACT_QUERY                  = "/tutorcontactquery";
    String CONDITION_SEARCH_TUTOR_TEACH_INFO    = "/conditionsearchtutorpublishteachinfo";
    String SEARCH_NEARBY_TUTOR                  = "/searchnearbytutor";
    String PERSON_SEARCH_AUTH_TUTOR             = "/personsearchauthenticatetutor";
    String AUTH_TUTOR_DETAILS    = "/authenticatetutordetails";

    /**
     * Configuration and chat-comment push results and uncollected-message reads, followed by order
     * paths. These cover adding and paying, tutor accept or refuse, plan times that the person
     * agrees or disagrees with, sign-in and sign-out, summary remarks and stopping an order.
     */
    String CONFIG                                = "/config";
    String CHAT_COMMENT_PUSH_BACK_RESULT         = "/chatcommentpushbackresult";
    String CHAT_COMMENT_PUSH_BATCH_BACK_RESULT   = "/chatcommentpushbatchbackresult";
    String CHAT_COMMENT_UNCOLLECTED              = "/chatcommentuncollected";
    String CHAT_COMMENT_USER_LIST                = "/chatcommentuserlist";
    String QUERY_UNCOLLECTED_MSG_BY_USER_ID      = "/queryuncollectedmsgbyuserid";
    String PERSON_ADD_ORDERS                       = "/personaddorders";
    String PERSON_PAYMENT_SUCCESS			= "/personpaymentsuccess";
    String TUTOR_ACCEPT_ORDERS                     = "/tutoracceptorders";
    String TUTOR_REFUSE_ORDERS                     = "/tutorrefuseorders";
    String PERSON_ORDERS_LIST                      = "/personorderslist";
    String PERSON_ORDERS_DETAIL                    = "/personordersdetail";
    String TUTOR_ORDERS_LIST                       = "/tutororderslist";
    String TUTOR_MY_STUDENT_LIST                   = "/tutorquerymystudentlist";
    String TUTOR_MY_STUDENT_DETAIL                 = "/tutorquerymystudentdetail";
    String TUTOR_TEACH_PLAN_TIME_SUBMIT            = "/tutorteachplantimesubmit";
    String DELETE_TUTOR_TEACH_PLAN_TIME            = "/deletetutorteachplantime";
    String PERSON_AGREE_TUTOR_TEACH_PLAN_TIME      = "/personagreetutorteachplantime";
    String PERSON_DISAGREE_TUTOR_TEACH_PLAN_TIME   = "/persondisagreetutorteachplantime";
    String TUTOR_TEACH_PLAN_TIME_LIST              = "/tutorteachplantimelist";
    String TUTOR_TEACH_SIGN_IN                     = "/tutorteachsignin";
    String TUTOR_TEACH_SIGN_OUT                    = "/tutorteachsignout";
    String TUTOR_SUMMARY_REMARK                    = "/tutorsummaryremark";
    String PERSON_SUMMARY_REMARK                   = "/personsummaryremark";
    String PERSON_STOP_ORDERS                      = "/personstoporders";
    String PERSON_STOP_ORDERS_CONFIRM_PAYMENT      = "/personstopordersconfirmpayment";
    String QUERY_SUMMARY_REMARK_LIST               = "/querysummaryremarklist";

    /**
     * Demand paths: adding a demand as text or voice, counting unread bid comments, searching
     * demands and reading one published demand's detail.
     */
    String AUTH_TUTOR_CONTACT                      = "/authenticatetutorcontact";
    String PERSON_DEMAND_ADD                         = "/persondemandadd";
    String PERSON_DEMAND_VOICE_ADD                   = "/persondemandvoiceadd";
    String PERSON_UNREAD_BID_COMMENTS_COUNT          = "/personunreadbidcommentscount";
    String PERSON_DEMAND_SEARCH                      =  "/persondemandsearch";
    String PERSON_PUBLISH_DEMAND_DETAIL              = "/personpublishdemanddetail";

    /**
     * Demand comment search, detail and add, plus ending a demand.
     */
    String DEMAND_COMMENT_SEARCH                     = "/demandcommentsearch";
    String DEMAND_COMMENT_SEARCH_DETAIL              = "/demandcommentsearchdetail";
    String DEMAND_COMMENT_ADD                        = "/demandcommentadd";
    String PERSON_END_DEMAND      = "/personenddemand";

    String PERSON_VIEW_TUTOR_ALBUM_IMAGE             = "/personviewtutoralbumimage";
    String SPECIAL_TOPIC                             = "/specialtopic";
    String PERSON_CONFIRM_INTENTION_TUTOR            = "/personconfirmintentiontutor";

    String PERSON_VIEW_SCHEDULE                      = "/personviewschedule";
    String PERSON_VIEW_TEACH_PLAN                    = "/personviewteachplan";

    /**
     * Holds the same text as PERSON_PAYMENT_SUCCESS, so a switch or map keyed on the path value
     * cannot tell the two constants apart.
     */
    String PERSON_PAYMENT_SUCCESS_ALT                             = "/personpaymentsuccess";

    String PERSON_QUERY_MY_TUTOR                = "/personquerymytutor";

    /**
     * Nurse lookups follow the same pattern as the tutor ones: a list, by type, by unit id,
     * details and contact.
     */
    String NURSE_QUERY                          = "/nursequery";
    String NURSE_QUERY_BY_TYPE                  = "/nursequerybytype";
    String NURSE_QUERY_BY_UNIT                  = "/nursequerybyunitid";
    String NURSE_DETAILS_QUERY                  = "/nursedetailsquery";
    String NURSE_CONTACT_QUERY                  = "/nursecontactquery";

    String VERIFY_CODE          = "/verifycode";
    String FEEDBACK_ADD         = "/feedbackadd";

    String PERSON_INFO_HEAD_PICTURE             = "/personinfoheadpicture";
    String CLOUD_PUSH_USER                      = "/cloudpushuser";
    String INTERFACE                            = "/interface";
    String TUTOR_SEARCH_STUDENT_DETAIL          = "/tutorsearchstudentdetail";


    /**
     * Same value as PERSON_INFO_QUERY.
     */
    String PERSON_INFO_QUERY_ALT                    = "/personinfoquery";
    /**
     * Same value as PERSON_INFO_HEAD_PICTURE.
     */
    String PERSON_INFO_HEAD_PICTURE_ALT             = "/personinfoheadpicture";
    String CHILD_INFO_HEAD_PICTURE                  = "/childinfoheadpicture";
    String TUTOR_PRODUCT_DETAIL                     = "/tutorproductdetail";
    String TUTOR_PRODUCT_LIST                       = "/tutorproductlist";
    String PERSON_PUBLISH_DEMAND                    = "/personpublishdemand";
    String PERSON_PUBLISH_DEMAND_QUERY              = "/personpublishdemandquery";
    String TUTOR_INFO_QUERY                         = "/tutorinfoquery";
    String TUTOR_INFO_UPDATE                        = "/tutorinfoupdate";
    String TUTOR_PUBLISH_TEACH_INFO_UPDATE          = "/tutorpublishteachinfoupdate";
    String TUTOR_PUBLISH_TEACH_QUERY                = "/tutorpublishteachquery";
    String TUTOR_SEARCH_NEARBY_STUDENT              = "/tutorsearchnearbystudent";
    String TUTOR_CONDITION_SEARCH_STUDENT           = "/tutorconditionsearchstudent";
    String STUDENT_INFO_DETAIL_QUERY                = "/studentinfodetailquery";
    String TUTOR_LEAVE_MSG_TO_PERSON                = "/tutorleavemsgtoperson";
    String TUTOR_ORDERS_DETAIL                      = "/tutorordersdetail";
    String TUTOR_TEACH_SCHEDULE_QUERY               = "/tutorteachschedulequery";
    String PERSON_VIEW_TUTOR_ALBUM_PHOTO            = "/personviewtutoralbumphoto";
    /**
     * Same value as DEMAND_COMMENT_SEARCH.
     */
    String DEMAND_COMMENT_SEARCH_ALT                 = "/demandcommentsearch";
    /**
     * Same value as PERSON_PUBLISH_DEMAND_QUERY, which is declared a few lines above.
     */
    String PERSON_PUBLISH_DEMAND_QUERY_ALT              = "/personpublishdemandquery";
    String QUERY_UNCOLLECTED_MSG_BY_PUSH_USER_ID        = "/queryuncollectedmsgbypushuserid";
    String PERSON_REPLY_LEAVE_MSG_TO_TUTOR              = "/personreplyleavemsgtotutor";
    String PERSON_ACTIVITY_QUERY                = "/personactivityquery";
    String PERSON_SPECIAL_QUERY               = "/personspecialquery";
    String TUTOR_EVALUATION                   = "/tutorevaluation";
    String PERSON_CONFIRM_PAYMENT_ORDERS      = "/personconfirmpaymentorders";
    String ORDERS_EVALUATION                  = "/ordersevaluation";
    String QUERY_ORDERS_EVALUATION_LIST       = "/queryordersevaluationlist";
    String TRANSFER_COURSE                   =  "/transfercourse";

    /**
     * Tutor self-service paths: viewing and updating basic info, searching near a university, and
     * adding or viewing albums and album images.
     */
    String TUTOR_BASIC_INFO_VIEW   = "/tutorbasicinfoview";
    String TUTOR_SEARCH_NEARBY_BY_UNIVERSITY   = "/tutorsearchnearybyuniversity";
    String TUTOR_BASIC_INFO_UPDATE   = "/tutorbasicinfoupdate";
    String TUTOR_ADD_ALBUM_IMAGE     = "/tutoraddalbumimage";
    String TUTOR_VIEW_ALBUM_IMAGE      = "/tutorviewalbumimage";
    String TUTOR_ADD_ALBUM         = "/tutoraddalbum";
    String TUTOR_VIEW_ALBUM      = "/tutorviewalbum";
    String TUTOR_VIEW_MY_STUDENT  = "/tutorviewmystudent";

    /**
     * View paths for plus fraction and teach info, and for the tutor's current bids. Their update
     * counterparts are TUTOR_PLUS_FRACTION_UPDATE and TUTOR_TEACH_INFO_UPDATE further down.
     */
    String TUTOR_PLUS_FRACTION_VIEW       ="/tutorplusfractionview";
    String TUTOR_TEACH_INFO_VIEW       ="/tutorteachinfoview";
    String TUTOR_CURRENT_BIDDING      ="/tutorcurrentbidding";


    String TUTOR_SUCCESS_BIDDING      ="/tutorsuccessbidding";
    String VIEW_ALBUM      ="/viewalbum";


    String TUTOR_SEARCH_STUDENT      ="/tutorsearchstudent";
    /**
     * Same value as TUTOR_SEARCH_STUDENT_DETAIL.
     */
    String TUTOR_SEARCH_STUDENT_DETAIL_ALT      ="/tutorsearchstudentdetail";
    String APP_SHARE      ="/appshare";
    String TUTOR_BE_ACCESSED      ="/tutorbeaccessed";


    String TUTOR_PLUS_FRACTION_UPDATE     ="/tutorplusfractionupdate";

    String TUTOR_TEACH_INFO_UPDATE     ="/tutorteachinfoupdate";

    /**
     * Album and multimedia upload paths, with QUERY_MULTIMEDIA to read multimedia back.
     */
    String UPLOAD_ALBUM     ="/uploadalbum";

    String QUERY_MULTIMEDIA     ="/querymultimedia";
    String UPLOAD_MULTIMEDIA     ="/uploadmultimedia";

    String PERSON_RECOVERY_ORDERS     ="/personrecoveryorders";


    String PERSON_REVOKE_REFUSE_PAYMENT_DAILY     ="/personrevokerefusepaymentdaily";

    /**
     * Order lists and a pending count for the person. The next block splits orders into
     * end-of-day, relevant, teaching-track, awaiting-evaluation and awaiting-teaching lists, plus
     * reservations.
     */
    String PERSON_QUERY_ORDERS_LIST     ="/personqueryorderslist";
    String PERSON_PENDING_COUNT     ="/personpendingcount" ;

    String PERSON_QUERY_END_OF_DAY_LIST     ="/personqueryendofdaylist";
    String PERSON_QUERY_RELEVANT_LIST     ="/personqueryrelevantlist";
    String PERSON_TEACHING_TRACKS     ="/personteachingtracks";
    String PERSON_WAIT_EVALUATION_LIST     ="/personwaitevaluationlist";
    String PERSON_WAIT_TEACHING_LIST     ="/personwaitteachinglist";
    String PERSON_RESERVE     ="/personreserve" ;

    /**
     * Bill and voucher list reads.
     */
    String PERSON_QUERY_BILL     ="/personquerybill";
    String QUERY_MY_VOUCHER_LIST =  "/querymyvoucherlist";

    String PERSON_BEHAVIOUR_COUNT =  "/personbehaviourcount";

    /**
     * Tutor shop and product evaluation paths, and the person's order-relevant query.
     */
    String TUTOR_PRODUCT_EVALUATION_DETAIL =  "/tutorproductevaluationdetail";
    String TUTOR_SHOP_LIST =  "/tutorshoplist";
    String TUTOR_SHOP_DETAIL =  "/tutorshopdetail";
    /**
     * Same value as TUTOR_CONTACT_QUERY.
     */
    String TUTOR_CONTACT_QUERY_ALT =  "/tutorcontactquery";
    String PERSON_ORDERS_RELEVANT_QUERY =  "/personordersrelevantquery";

    /**
     * Demand cancel and delete, followed by detail reads for orders, end-of-day records,
     * reservations and lecture schedules, and then order payment.
     */
    String PERSON_CANCEL_DEMAND =  "/personcanceldemand";
    String PERSON_DELETE_DEMAND =  "/persondeletedemand";
    /**
     * Same value as PERSON_ORDERS_DETAIL.
     */
    String PERSON_ORDERS_DETAIL_ALT =  "/personordersdetail";
    String PERSON_END_OF_DAY_DETAIL_QUERY =  "/personendofdaydetailquery";
    String PERSON_RESERVE_DETAIL_QUERY =  "/personreservedetailquery";
    String PERSON_LECTURE_SCHEDULE_QUERY =  "/personlectureschedulequery";
    String PERSON_ORDERS_PAYMENT =  "/personorderspayment";

    /**
     * Daily payment and refusal (the revoke-refuse path is declared above), cancelling and
     * stopping orders, and daily evaluation.
     */
    String PERSON_PAYMENT_DAILY =  "/personpaymentdaily";
    String PERSON_REFUSE_PAYMENT_DAILY =  "/personrefusepaymentdaily";
    String PERSON_CANCEL_ORDERS =  "/personcancelorders";
    /**
     * Same value as PERSON_STOP_ORDERS.
     */
    String PERSON_STOP_ORDERS_ALT =  "/personstoporders";
    String PERSON_DAILY_EVALUATION =  "/persondailyevaluation";

    /**
     * Collecting and cancelling collections, listing collected shops or products, and listing or
     * emptying footprints. These are followed by teaching diary and complaint reads.
     */
    String PERSON_COLLECT =  "/personcollect";
    String PERSON_COLLECT_SHOP_LIST =  "/personcollectshoplist";
    String PERSON_COLLECT_PRODUCT_LIST =  "/personcollectproductlist";
    String PERSON_FOOTPRINT_LIST =  "/personfootprintlist";
    String PERSON_CANCEL_COLLECT =  "/personcancelcollect";
    String PERSON_EMPTY_FOOTPRINT =  "/personemptyfootprint";
    String PERSON_QUERY_TEACHING_DIARY =  "/personqueryteachingdiary";
    String PERSON_QUERY_TEACHING_DIARY_DETAIL =  "/personqueryteachingdiarydetail";
    String PERSON_QUERY_COMPLAINT =  "/personquerycomplaint";





    /**
     * Session and infrastructure paths: login and logout, version check, fetching an upload token
     * and the comet path.
     */
    String LOGIN = "/login";
    String LOGOUT = "/logout";
    String VER_CHECK = "/vercheck";
    String GET_UP_TOKEN = "/getuptoken";
    String COMET = "/comet";

    /**
     * Activity, news, company, gold, attention, fans and collection paths, split into count and
     * list queries where both exist, and account registration.
     */
    String ACTIVITY_QUERY = "/activityquery";
    String ACTIVITY_DETAILS_QUERY = "/activitydetailsquery";
    String NEWS_INFO_QUERY = "/newsinfoquery";
    String NEWS_INFO_DETAILS_QUERY = "/newsinfodetailsquery";
    String NEWS_INFO_LOVE = "/newsinfolove";
    String CHAT_COMMENT = "/chatcomment";
    String COMPANY_DETAILS_QUERY = "/companydetailsquery";
    String COMPANY_CONTACT_QUERY = "/companycontactquery";
    String PERSON_GOLD_QUERY = "/persongoldquery";
    String ATTENTION_QUERY_COUNT = "/attentionquerycount";
    String ATTENTION_QUERY = "/attentionquery";
    String FANS_QUERY_COUNT = "/fansquerycount";
    String FANS_QUERY = "/fansquery";
    String COLLECT_ADD = "/collectadd";
    String COLLECT_CANCEL = "/collectcancel";
    String COLLECT_QUERY_COUNT = "/collectquerycount";
    String COLLECT_QUERY = "/collectquery";
    String COMPANY_QUERY = "/companyquery";
    String REG_ACCOUNT = "/regaccount";


}
