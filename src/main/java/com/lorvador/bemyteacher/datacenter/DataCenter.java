/*
 * Turns each app-level call into one submitted task. A typical method builds a Request for the
 * call, a ResponseHandler to parse the reply and a PageItem holder that carries caller-side
 * context such as tags, list positions or types, then passes all three with this DataCenter to a
 * task given to TaskExecutor. Most methods go through sendRequestAsync, four use sendRequest,
 * seven use sendRequestSync, and eight build their own task types for images, voice files, tokens,
 * uploads and push login. The constructor must run first: it stores the context in a static field
 * shared by every instance and creates the three HTTP clients, which task classes in this package
 * can reach through the DataCenter they are given. Each call creates new request, handler, holder
 * and task objects, so calls share only the clients and the static context.
 */
package com.lorvador.bemyteacher.datacenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsAppraisalBean;
import com.lorvador.bemyteacher.bean.location.LocationBean;
import com.lorvador.bemyteacher.bean.qiniu.ImageBean;
import com.lorvador.bemyteacher.bean.req.ParentsPreordainBean;
import com.lorvador.bemyteacher.bean.resp.PAgencyCourseSignUpResp;
import com.lorvador.bemyteacher.bean.resp.PParentsAppraisalResp;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.event.ActivityListRefreshHolder;
import com.lorvador.bemyteacher.event.ActivityOrderDetailData;
import com.lorvador.bemyteacher.event.ActivityOrderListData;
import com.lorvador.bemyteacher.event.ActivitySignUpHolder;
import com.lorvador.bemyteacher.event.AgainRecruitmentHolder;
import com.lorvador.bemyteacher.event.AgencyAppraisalListHolder;
import com.lorvador.bemyteacher.event.AgencyCourseDetailHolder;
import com.lorvador.bemyteacher.event.AgencyCourseOrderDetailData;
import com.lorvador.bemyteacher.event.AgencyCourseOrderListData;
import com.lorvador.bemyteacher.event.AgencyCourseSignUpHolder;
import com.lorvador.bemyteacher.event.AgencyDetailHolder;
import com.lorvador.bemyteacher.event.AgencyEvaluateData;
import com.lorvador.bemyteacher.event.AgencyEvaluateListHolder;
import com.lorvador.bemyteacher.event.AgencyGracefulBearingHolder;
import com.lorvador.bemyteacher.event.AgencyGracefulBearingListHolder;
import com.lorvador.bemyteacher.event.AgencyListCacheData;
import com.lorvador.bemyteacher.event.AgencyListData;
import com.lorvador.bemyteacher.event.AgencyListPageData;
import com.lorvador.bemyteacher.event.AgencyTeachersListHolder;
import com.lorvador.bemyteacher.event.AppScrollListHolder;
import com.lorvador.bemyteacher.event.AppraisalActivitysHolder;
import com.lorvador.bemyteacher.event.ArchiveHolder;
import com.lorvador.bemyteacher.event.BehaviourCountHolder;
import com.lorvador.bemyteacher.event.BuyingReminderData;
import com.lorvador.bemyteacher.event.BuyingReminderListData;
import com.lorvador.bemyteacher.event.CallbackTeachingDiaryHolder;
import com.lorvador.bemyteacher.event.CampaignVideoHolder;
import com.lorvador.bemyteacher.event.CampaignVideoListHolder;
import com.lorvador.bemyteacher.event.CancelActivitySignUpHolder;
import com.lorvador.bemyteacher.event.ChatUsersGroupHolder;
import com.lorvador.bemyteacher.event.CollectTeacherListData;
import com.lorvador.bemyteacher.event.CountHolder;
import com.lorvador.bemyteacher.event.CourseDetailsData;
import com.lorvador.bemyteacher.event.CourseListData;
import com.lorvador.bemyteacher.event.DeleteOrderHolder;
import com.lorvador.bemyteacher.event.DeleteTradeOrderHolder;
import com.lorvador.bemyteacher.event.DialogCountHolder;
import com.lorvador.bemyteacher.event.EndReleaseRecruitmentHolder;
import com.lorvador.bemyteacher.event.EvaluateCourseHolder;
import com.lorvador.bemyteacher.event.EvaluationListData;
import com.lorvador.bemyteacher.event.FeedbackHolder;
import com.lorvador.bemyteacher.event.FindMessageListHolder;
import com.lorvador.bemyteacher.event.FindTeacherCourseListData;
import com.lorvador.bemyteacher.event.FindTeacherCourseListHolder;
import com.lorvador.bemyteacher.event.FindTeacherCoursePageData;
import com.lorvador.bemyteacher.event.ImpressionLabelData;
import com.lorvador.bemyteacher.event.JobOffersDetailData;
import com.lorvador.bemyteacher.event.LeaveMessageHolder;
import com.lorvador.bemyteacher.event.LongDataHolder;
import com.lorvador.bemyteacher.event.LongHolderData;
import com.lorvador.bemyteacher.event.LongValueData;
import com.lorvador.bemyteacher.event.LongValueHolder;
import com.lorvador.bemyteacher.event.MsgLastArrayHolder;
import com.lorvador.bemyteacher.event.MsgLastArrayListHolder;
import com.lorvador.bemyteacher.event.MsgLastListHolder;
import com.lorvador.bemyteacher.event.MyAgencyListData;
import com.lorvador.bemyteacher.event.MyAgencyListHolder;
import com.lorvador.bemyteacher.event.NameHolder;
import com.lorvador.bemyteacher.event.NoticeHolder;
import com.lorvador.bemyteacher.event.OpenCityHolder;
import com.lorvador.bemyteacher.event.PActivityDetailHolder;
import com.lorvador.bemyteacher.event.PActivityListHolder;
import com.lorvador.bemyteacher.event.PActivityListPageHolder;
import com.lorvador.bemyteacher.event.PageItem;
import com.lorvador.bemyteacher.event.PairHolder;
import com.lorvador.bemyteacher.event.ParentProfileHolder;
import com.lorvador.bemyteacher.event.ParentsAppraisalHolder;
import com.lorvador.bemyteacher.event.ParentsViewAgencyListHolder;
import com.lorvador.bemyteacher.event.ParentsViewAgencyListPageHolder;
import com.lorvador.bemyteacher.event.PayloadHolder;
import com.lorvador.bemyteacher.event.PendingCountData;
import com.lorvador.bemyteacher.event.PlainData;
import com.lorvador.bemyteacher.event.PlainEntity;
import com.lorvador.bemyteacher.event.PlainPayload;
import com.lorvador.bemyteacher.event.PlainResult;
import com.lorvador.bemyteacher.event.PlainValue;
import com.lorvador.bemyteacher.event.PreordainResultHolder;
import com.lorvador.bemyteacher.event.ProfileHolder;
import com.lorvador.bemyteacher.event.QiNiuTokenHolder;
import com.lorvador.bemyteacher.event.RecommendedListHolder;
import com.lorvador.bemyteacher.event.RecommendedTeacherListData;
import com.lorvador.bemyteacher.event.ReleaseListData;
import com.lorvador.bemyteacher.event.ReportHolder;
import com.lorvador.bemyteacher.event.ScalarHolder;
import com.lorvador.bemyteacher.event.ScheduleHolder;
import com.lorvador.bemyteacher.event.SearchHotKeyData;
import com.lorvador.bemyteacher.event.SearchTeacherData;
import com.lorvador.bemyteacher.event.SemicolonPairBackupHolder;
import com.lorvador.bemyteacher.event.SemicolonPairHolder;
import com.lorvador.bemyteacher.event.ServerConfigHolder;
import com.lorvador.bemyteacher.event.SettingsHolder;
import com.lorvador.bemyteacher.event.StringDataHolder;
import com.lorvador.bemyteacher.event.StringPairData;
import com.lorvador.bemyteacher.event.StringTextHolder;
import com.lorvador.bemyteacher.event.StringValueHolder;
import com.lorvador.bemyteacher.event.SubjectSortHolder;
import com.lorvador.bemyteacher.event.TeacherCourseAppraisalData;
import com.lorvador.bemyteacher.event.TeacherCourseDetailData;
import com.lorvador.bemyteacher.event.TeacherDetailData;
import com.lorvador.bemyteacher.event.TeacherMessageListData;
import com.lorvador.bemyteacher.event.TeachingDiaryDetailData;
import com.lorvador.bemyteacher.event.TeachingDiaryListData;
import com.lorvador.bemyteacher.event.TeachingTracksData;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.VerifyCodeHolder;
import com.lorvador.bemyteacher.startup.NavigationHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.net.BaseNetState;
import com.lorvador.bemyteacher.net.FileHttp;
import com.lorvador.bemyteacher.net.HttpExecutor;
import com.lorvador.bemyteacher.net.NetState;
import com.lorvador.bemyteacher.net.NormalHttp;
import com.lorvador.bemyteacher.net.UploadHttp;
import com.lorvador.bemyteacher.request.ActivityDetailRequest;
import com.lorvador.bemyteacher.request.ActivityListRequest;
import com.lorvador.bemyteacher.request.ActivitySignUpListRequest;
import com.lorvador.bemyteacher.request.ActivitySignUpRequest;
import com.lorvador.bemyteacher.request.AddImpressionLabelRequest;
import com.lorvador.bemyteacher.request.AddNewAddressRequest;
import com.lorvador.bemyteacher.request.AgainRecruitmentRequest;
import com.lorvador.bemyteacher.request.AgencyAppraisalListRequest;
import com.lorvador.bemyteacher.request.AgencyCourseDetailRequest;
import com.lorvador.bemyteacher.request.AgencyCourseSignUpRequest;
import com.lorvador.bemyteacher.request.AgencyDetailRequest;
import com.lorvador.bemyteacher.request.AgencyEvaluateListRequest;
import com.lorvador.bemyteacher.request.AgencyGracefulBearingRequest;
import com.lorvador.bemyteacher.request.AgencyGracefulListRequest;
import com.lorvador.bemyteacher.request.AgencyTeachersListRequest;
import com.lorvador.bemyteacher.request.AmrFileRequest;
import com.lorvador.bemyteacher.request.AppCampaignVideoRequest;
import com.lorvador.bemyteacher.request.AppVideoListRequest;
import com.lorvador.bemyteacher.request.AppraisalActivitysRequest;
import com.lorvador.bemyteacher.request.BehaviourCountRequest;
import com.lorvador.bemyteacher.request.BuyActivityRequest;
import com.lorvador.bemyteacher.request.BuyAgencyCourseRequest;
import com.lorvador.bemyteacher.request.CallbackTeachingDiaryRequest;
import com.lorvador.bemyteacher.request.CampaignVideoRequest;
import com.lorvador.bemyteacher.request.CancelActivitySignUpRequest;
import com.lorvador.bemyteacher.request.CancelBuyingReminderRequest;
import com.lorvador.bemyteacher.request.CancelCollectionRequest;
import com.lorvador.bemyteacher.request.CancelSignUpAgencyCourseListRequest;
import com.lorvador.bemyteacher.request.ChatMessageRequest;
import com.lorvador.bemyteacher.request.ClientInfoRequest;
import com.lorvador.bemyteacher.request.CollectionRequest;
import com.lorvador.bemyteacher.request.ConfiguredUrlRequest;
import com.lorvador.bemyteacher.request.DeleteCommonAddressRequest;
import com.lorvador.bemyteacher.request.DeleteOrderRequest;
import com.lorvador.bemyteacher.request.DeleteRecruitmentRequest;
import com.lorvador.bemyteacher.request.DeleteTradeOrderRequest;
import com.lorvador.bemyteacher.request.EndReleaseRecruitmentRequest;
import com.lorvador.bemyteacher.request.EvaluateCourseRequest;
import com.lorvador.bemyteacher.request.ExitLoginRequest;
import com.lorvador.bemyteacher.request.FeedbackRequest;
import com.lorvador.bemyteacher.request.FindMessageListRequest;
import com.lorvador.bemyteacher.request.FindTeacherCourseListRequest;
import com.lorvador.bemyteacher.request.ForgetPasswordRequest;
import com.lorvador.bemyteacher.request.GetQiNiuTokenRequest;
import com.lorvador.bemyteacher.request.KFUnreadMsgRequest;
import com.lorvador.bemyteacher.request.LeaveMessageRequest;
import com.lorvador.bemyteacher.request.MessageArriveRequest;
import com.lorvador.bemyteacher.request.MessageUserListRequest;
import com.lorvador.bemyteacher.request.MyAgencyCourseListRequest;
import com.lorvador.bemyteacher.request.MyAgencyListRequest;
import com.lorvador.bemyteacher.request.MySignUpAgencyCourseListRequest;
import com.lorvador.bemyteacher.request.NormalActivityListRequest;
import com.lorvador.bemyteacher.request.OpenCityRequest;
import com.lorvador.bemyteacher.request.OperationRequest;
import com.lorvador.bemyteacher.request.ParentsAgreeOverClassRequest;
import com.lorvador.bemyteacher.request.ParentsAppraisalRequest;
import com.lorvador.bemyteacher.request.ParentsGetServicePhoneRequest;
import com.lorvador.bemyteacher.request.ParentsGetTeacherPhoneRequest;
import com.lorvador.bemyteacher.request.ParentsPreordainRequest;
import com.lorvador.bemyteacher.request.ParentsViewAgencyListRequest;
import com.lorvador.bemyteacher.request.ParentsViewCourseDetailsRequest;
import com.lorvador.bemyteacher.request.ParentsViewCourseListRequest;
import com.lorvador.bemyteacher.request.ParentsViewEvaluationRequest;
import com.lorvador.bemyteacher.request.ParentsViewTeachingDiaryRequest;
import com.lorvador.bemyteacher.request.PendingCountRequest;
import com.lorvador.bemyteacher.request.PersonTeachingTracksRequest;
import com.lorvador.bemyteacher.request.PushLoginRequest;
import com.lorvador.bemyteacher.request.QueryTeachingDiaryDetailRequest;
import com.lorvador.bemyteacher.request.RecommendationTeacherListRequest;
import com.lorvador.bemyteacher.request.RegisterRequest;
import com.lorvador.bemyteacher.request.ReleaseRecruitmentRequest;
import com.lorvador.bemyteacher.request.Request;
import com.lorvador.bemyteacher.request.SearchHotKeyRequest;
import com.lorvador.bemyteacher.request.SearchTeacherAgencyCourseRequest;
import com.lorvador.bemyteacher.request.SearchTeacherAgencyRequest;
import com.lorvador.bemyteacher.request.SearchTeacherCourseRequest;
import com.lorvador.bemyteacher.request.SearchTeacherRequest;
import com.lorvador.bemyteacher.request.ServerConfigRequest;
import com.lorvador.bemyteacher.request.SetBuyingReminderRequest;
import com.lorvador.bemyteacher.request.SubjectSortRequest;
import com.lorvador.bemyteacher.request.SubmitDemandRequest;
import com.lorvador.bemyteacher.request.SystemUnreadMsgRequest;
import com.lorvador.bemyteacher.request.TeacherCourseAppraisalRequest;
import com.lorvador.bemyteacher.request.TeacherCourseDetailRequest;
import com.lorvador.bemyteacher.request.TeacherDetailRequest;
import com.lorvador.bemyteacher.request.TeacherMessageListRequest;
import com.lorvador.bemyteacher.request.UnreadMsgRequest;
import com.lorvador.bemyteacher.request.UpdateChildInformationRequest;
import com.lorvador.bemyteacher.request.UpdateCommonAddressRequest;
import com.lorvador.bemyteacher.request.UpdatePasswordRequest;
import com.lorvador.bemyteacher.request.UpdatePersonalInformationRequest;
import com.lorvador.bemyteacher.request.UpdateRecruitmentRequest;
import com.lorvador.bemyteacher.request.UploadImageRequest;
import com.lorvador.bemyteacher.request.ValidateCodeRequest;
import com.lorvador.bemyteacher.request.ViewActivityAppraisalRequest;
import com.lorvador.bemyteacher.request.ViewActivityOrderDetailRequest;
import com.lorvador.bemyteacher.request.ViewActivityOrderListRequest;
import com.lorvador.bemyteacher.request.ViewAgencyCourseOrderDetailRequest;
import com.lorvador.bemyteacher.request.ViewAgencyCourseOrderListRequest;
import com.lorvador.bemyteacher.request.ViewBuyingReminderRequest;
import com.lorvador.bemyteacher.request.ViewCollectTeacherListRequest;
import com.lorvador.bemyteacher.request.ViewImpressionLabelRequest;
import com.lorvador.bemyteacher.request.ViewJobOffersDetailRequest;
import com.lorvador.bemyteacher.request.ViewJobOffersListRequest;
import com.lorvador.bemyteacher.response.AgainRecruitmentResponseHandler;
import com.lorvador.bemyteacher.response.AmrFileResponseHandler;
import com.lorvador.bemyteacher.response.AppNavigationResponseHandler;
import com.lorvador.bemyteacher.response.AppraisalActivitysResponseHandler;
import com.lorvador.bemyteacher.response.BaseRespHandler;
import com.lorvador.bemyteacher.response.CallbackTeachingDiaryResponseHandler;
import com.lorvador.bemyteacher.response.ChatMessageHandler;
import com.lorvador.bemyteacher.response.DeleteCommonAddressResponseHandler;
import com.lorvador.bemyteacher.response.DeleteOrderResponseHandler;
import com.lorvador.bemyteacher.response.DeleteRecruitmentResponseHandler;
import com.lorvador.bemyteacher.response.DeleteTradeOrderResponseHandler;
import com.lorvador.bemyteacher.response.EndReleaseRecruitmentResponseHandler;
import com.lorvador.bemyteacher.response.ExitLoginResponseHandler;
import com.lorvador.bemyteacher.response.FeedbackResponseHandler;
import com.lorvador.bemyteacher.response.ForgetPasswordResponseHandler;
import com.lorvador.bemyteacher.response.ImageCacheResponseHandler;
import com.lorvador.bemyteacher.response.KFUnreadMsgHandler;
import com.lorvador.bemyteacher.response.LeaveMessageResponseHandler;
import com.lorvador.bemyteacher.response.MainLoginResponseHandler;
import com.lorvador.bemyteacher.response.MessageArriveResponseHandler;
import com.lorvador.bemyteacher.response.MessageUserListResponseHandler;
import com.lorvador.bemyteacher.response.OpenCityResponseHandler;
import com.lorvador.bemyteacher.response.PActivityCancelSignUpResponseHandler;
import com.lorvador.bemyteacher.response.PActivityListDetailResponseHandler;
import com.lorvador.bemyteacher.response.PActivityListResponseHandler;
import com.lorvador.bemyteacher.response.PActivityNormalListResponseHandler;
import com.lorvador.bemyteacher.response.PActivitySignUpListResponseHandler;
import com.lorvador.bemyteacher.response.PActivitySignUpResponseHandler;
import com.lorvador.bemyteacher.response.PAddNewAddressResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyAppraisalListResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyCourseDetailResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyDetailResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyEvaluateListResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyGracefulBearingResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyGracefulListResponseHandler;
import com.lorvador.bemyteacher.response.PAgencyTeachersListResponseHandler;
import com.lorvador.bemyteacher.response.PAppCampaignVideoResponseHandler;
import com.lorvador.bemyteacher.response.PAppRecommendedListResponseHandler;
import com.lorvador.bemyteacher.response.PAppScrollListResponseHandler;
import com.lorvador.bemyteacher.response.PAppVideoListResponseHandler;
import com.lorvador.bemyteacher.response.PBeHaviourCountResponseHandler;
import com.lorvador.bemyteacher.response.PBuyActivityResponseHandler;
import com.lorvador.bemyteacher.response.PBuyAgencyCourseResponseHandler;
import com.lorvador.bemyteacher.response.PCancelBuyingReminderResponseHandler;
import com.lorvador.bemyteacher.response.PCancelCollectionInterfaceResponseHandler;
import com.lorvador.bemyteacher.response.PCancelSignUpAgencyCourseListResponseHandler;
import com.lorvador.bemyteacher.response.PCollectionInterfaceResponseHandler;
import com.lorvador.bemyteacher.response.PEvaluateCourseResponseHandler;
import com.lorvador.bemyteacher.response.PFindMessageListResponseHandler;
import com.lorvador.bemyteacher.response.PFindTeacherCourseListResponseHandler;
import com.lorvador.bemyteacher.response.PMyAgencyCourseListResponseHandler;
import com.lorvador.bemyteacher.response.PMyAgencyListResponseHandler;
import com.lorvador.bemyteacher.response.PMySignUpAgencyCourseListResponseHandler;
import com.lorvador.bemyteacher.response.PParentsGetServicePhoneResponseHandler;
import com.lorvador.bemyteacher.response.PParentsGetTeacherPhoneResponseHandler;
import com.lorvador.bemyteacher.response.PParentsPreordainResponseHandler;
import com.lorvador.bemyteacher.response.PParentsViewAgencyListResponseHandler;
import com.lorvador.bemyteacher.response.PParentsViewCourseDetailsResponseHandler;
import com.lorvador.bemyteacher.response.PParentsViewCourseListResponseHandler;
import com.lorvador.bemyteacher.response.PParentsViewEvaluationResponseHandler;
import com.lorvador.bemyteacher.response.PParentsViewTeachingDiaryResponseHandler;
import com.lorvador.bemyteacher.response.PPendingCountResponseHandler;
import com.lorvador.bemyteacher.response.PQueryTeachingDiaryDetailResponseHandler;
import com.lorvador.bemyteacher.response.PRecommendationTeacherListResponseHandler;
import com.lorvador.bemyteacher.response.ParentsAgreeOverClassResponseHandler;
import com.lorvador.bemyteacher.response.PersonInfoUpdateHandler;
import com.lorvador.bemyteacher.response.RegisterResponseHandler;
import com.lorvador.bemyteacher.response.ReleaseRecruitmentResponseHandler;
import com.lorvador.bemyteacher.response.ResponseHandler;
import com.lorvador.bemyteacher.response.ResultCodes;
import com.lorvador.bemyteacher.response.SearchTeacherAgencyCourseHandler;
import com.lorvador.bemyteacher.response.SearchTeacherAgencyHandler;
import com.lorvador.bemyteacher.response.SearchTeacherCourseHandler;
import com.lorvador.bemyteacher.response.SearchTeacherHandler;
import com.lorvador.bemyteacher.response.SearchTeacherHotKeyHandler;
import com.lorvador.bemyteacher.response.ServerConfigHandler;
import com.lorvador.bemyteacher.response.SetBuyingReminderHandler;
import com.lorvador.bemyteacher.response.SubjectSortHandler;
import com.lorvador.bemyteacher.response.SubmitDemandResponseHandler;
import com.lorvador.bemyteacher.response.SystemUnreadMsgHandler;
import com.lorvador.bemyteacher.response.TeachingTracksHandler;
import com.lorvador.bemyteacher.response.UnreadMsgHandler;
import com.lorvador.bemyteacher.response.UpTokenHandler;
import com.lorvador.bemyteacher.response.UpdateChildInformationResponseHandler;
import com.lorvador.bemyteacher.response.UpdateCommonAddressResponseHandler;
import com.lorvador.bemyteacher.response.UpdatePasswordResponseHandler;
import com.lorvador.bemyteacher.response.UpdatePersonalInformationResponseHandler;
import com.lorvador.bemyteacher.response.UpdateRecruitmentResponseHandler;
import com.lorvador.bemyteacher.response.ValidateCodeResponseHandler;
import com.lorvador.bemyteacher.response.VerifyCodeHandler;
import com.lorvador.bemyteacher.response.ViewActivityAppraisalHandler;
import com.lorvador.bemyteacher.response.ViewActivityOrderDetailHandler;
import com.lorvador.bemyteacher.response.ViewActivityOrderListHandler;
import com.lorvador.bemyteacher.response.ViewAgencyCourseOrderDetailHandler;
import com.lorvador.bemyteacher.response.ViewAgencyCourseOrderListHandler;
import com.lorvador.bemyteacher.response.ViewBuyingReminderHandler;
import com.lorvador.bemyteacher.response.ViewCollectTeacherListHandler;
import com.lorvador.bemyteacher.response.ViewImpressionLabelHandler;
import com.lorvador.bemyteacher.response.ViewJobOffersDetailHandler;
import com.lorvador.bemyteacher.response.ViewJobOffersListHandler;
import com.lorvador.bemyteacher.response.ViewTeacherCourseAppraisalHandler;
import com.lorvador.bemyteacher.response.ViewTeacherCourseDetailHandler;
import com.lorvador.bemyteacher.response.ViewTeacherDetailHandler;
import com.lorvador.bemyteacher.response.ViewTeacherMessageListHandler;
import com.lorvador.bemyteacher.request2.TaskExecutor;

import java.util.List;

/**
 * Implements ResultCodes, so any constants that interface declares are usable here without a
 * prefix. Every public method is void and returns once its task is handed to TaskExecutor, so
 * callers get results only through the handler and holder machinery, never as a return value.
 */
public class DataCenter implements ResultCodes {

	/**
	 * Static, so it is shared by all instances and outlives any single DataCenter. It is null
	 * until the first constructor runs. Being package-private, classes in this package can read it
	 * directly without a getter.
	 */
	static Context appContext = null;
	/**
	 * Typed as the HttpExecutor interface; the constructor fills it with a NormalHttp. Like
	 * fileHttp and uploadHttp it is package-private, so task classes in this package that receive
	 * this DataCenter can reach the clients directly.
	 */
	HttpExecutor normalHttp = null;
	/**
	 * Filled by the constructor with a FileHttp built from the same context, network state and
	 * 15000 value as the other two clients.
	 */
	FileHttp fileHttp = null;
	/**
	 * Filled by the constructor with an UploadHttp; its construction inputs are identical to those
	 * of normalHttp and fileHttp.
	 */
	UploadHttp uploadHttp = null;
	/**
	 * Declared as BaseNetState, a type the NetState constructor argument is assignable to. Within
	 * this class only the constructor reads it, to give one network-state object to all three
	 * clients.
	 */
	private BaseNetState netState = null;

	/**
	 * Every instance overwrites the shared static appContext, so the most recently built
	 * DataCenter decides what static readers see, including the BitmapCache lookup in
	 * loadVoiceFile. The three clients below get the argument just stored, so each instance's
	 * clients hold the context this constructor was given.
	 */
	public DataCenter(Context appcontext, NetState netstatus) {
		// Must stay before the client constructors. They read DataCenter.appContext rather than
		// the parameter, so moving this line down would hand them the context stored by the
		// previous instance, or null on the very first build.
		DataCenter.appContext = appcontext;
		// Also stored before the clients are created, because each one is built from
		// this.netState. If this line moved below them, they would receive null.
		this.netState = netstatus;
		// The same 15000 literal goes to all three clients; change the three together if they are
		// meant to stay in step.
		normalHttp = new NormalHttp(DataCenter.appContext, this.netState,
				15000);
		fileHttp = new FileHttp(DataCenter.appContext, this.netState,
				15000);
		uploadHttp = new UploadHttp(DataCenter.appContext, this.netState,
				15000);
	}

	// The three dispatchers differ only in the task type that performs the request.
	private void sendRequest(Request request, ResponseHandler responseHandler,
			PageItem pageItem) {
		// The task constructor takes the holder before the request and handler, which is not this
		// method's parameter order. Keep that order when extending it. Passing this gives the task
		// the owning DataCenter and its package-private clients.
		RequestTask task = new RequestTask(this, pageItem, request,
				responseHandler);
		// Only requestServerConfig, requestVerifyCode, requestTeachingDiaryDetail and
		// requestTeachingTracks dispatch through this method.
		TaskExecutor.execute(task);
	}
	
	/**
	 * The default dispatcher. Every public request method ends up here except the four sendRequest
	 * callers, the seven sendRequestSync callers and the eight methods that build their own tasks.
	 */
	private void sendRequestAsync(Request request,
			ResponseHandler responseHandler, PageItem pageItem) {
		// Same argument order as RequestTask: the owning DataCenter, then the holder, the request
		// and the handler.
		BackgroundRequestTask backgroundRequestTask = new BackgroundRequestTask(
				this, pageItem, request, responseHandler);
		TaskExecutor.execute(backgroundRequestTask);
	}

	/**
	 * Used by requestAppNavigation and by the six messaging methods from requestMessageUserList to
	 * requestUnreadMsg.
	 */
	private void sendRequestSync(Request request,
			ResponseHandler responseHandler, PageItem pageItem) {
		SyncRequestTask syncRequestTask = new SyncRequestTask(this, pageItem,
				request, responseHandler);
		// Like the other two dispatchers this calls TaskExecutor.execute, so any difference in how
		// the work runs comes from the SyncRequestTask type, not from how it is submitted.
		TaskExecutor.execute(syncRequestTask);
	}

	/** 配置信息 */
	public void requestServerConfig() {
		// One of the four calls routed through sendRequest and RequestTask rather than the
		// background task. The request, handler and holder are new on each call, so two
		// overlapping calls yield two independent tasks and two separate results.
		Request request = new ServerConfigRequest();
		ServerConfigHandler responseHandler = new ServerConfigHandler();
		ServerConfigHolder dataItem = new ServerConfigHolder();
		sendRequest(request, responseHandler, dataItem);
	}

	/**
	 * Builds a SendListTask from the path list and userdata and submits it with executeTransfer,
	 * the entry also used by downloadImage, loadCachedImage and loadVoiceFile. The list is passed
	 * on as received; an empty list is not checked for here.
	 */
	public void loadImageList(List<String> filePaths, BitmapCache cache,
			Object userdata) {
		SendListTask sendListTask = new SendListTask(this, filePaths, userdata);
		TaskExecutor.executeTransfer(sendListTask);
	}

	public void downloadImage(String url, BitmapCache cache,
			Object userdata, String key) {
		// The task takes url and key side by side, then cache and userdata, which is not this
		// method's parameter order. Because url and key are both Strings, a swapped pair would
		// still compile, so match the positions with care when editing.
		SendStringPairTask sendStringPairTask = new SendStringPairTask(this,
				url, key, cache, userdata);
		TaskExecutor.executeTransfer(sendStringPairTask);
	}

	/**
	 * Unlike the other image loaders, this one is submitted with execute, not executeTransfer. The
	 * task receives s, key, dcache, cache, userdata. The two Strings could be swapped without a
	 * compile error; the two caches have distinct types and cannot.
	 */
	public void loadBitmap(LruCache<String, Bitmap> cache, String s,
			DiskCache dcache, Object userdata, String key) {
		LoadBitmapTask loadBitmapTask = new LoadBitmapTask(this, s, key, dcache,
				cache, userdata);
		TaskExecutor.execute(loadBitmapTask);
	}

	/**
	 * A token fetch that keeps caller context. userdata and name go to SendPayloadTask.
	 * requestQiNiuToken sends the same GetQiNiuTokenRequest with the same UpTokenHandler, but
	 * through sendRequestAsync into a QiNiuTokenHolder.
	 */
	public void requestUpToken(String uploadType, Object userdata, String name) {
		// The token request is keyed by uploadType. name and userdata go only to the task, together
		// with the empty PayloadHolder that the token is carried in.
		GetQiNiuTokenRequest request = new GetQiNiuTokenRequest(uploadType);
		UpTokenHandler upTokenHandler = new UpTokenHandler();
		PayloadHolder token = new PayloadHolder();
		SendPayloadTask sendPayloadTask = new SendPayloadTask(this, token,
				request, upTokenHandler, userdata, name);
		// Goes through the plain execute entry, not executeTransfer.
		TaskExecutor.execute(sendPayloadTask);
	}

	/**
	 * Wires its own UploadImageTask instead of using a dispatcher, so the request, handler and
	 * holder are created here and submitted directly with execute.
	 */
	public void uploadImageBean(ImageBean responseBean, String uid,
			String role, String file, String name, String sex,
			LocationBean locationBean, Long parentsId, String fileUrl1,
			String childBirthday, String schoolClass, String teachExp,
			String teachingVideos, String teacherHonor, String userdata) {
		// The request uploads the image file only; the profile fields are not sent.
		UploadImageRequest uploudImageRequest = new UploadImageRequest(file);
		PersonInfoUpdateHandler handler = new PersonInfoUpdateHandler();
		StringPairData dataItem = new StringPairData();
		// The holder starts with count -1 rather than its default. Code that reads the count from
		// this holder sees -1 unless something sets it later.
		dataItem.setCount(-1);
		// Of the remaining parameters, teacherHonor and userdata are the ones handed to the task,
		// after the request, handler and holder.
		UploadImageTask task = new UploadImageTask(this, uploudImageRequest,
				handler, dataItem, teacherHonor, userdata);
		TaskExecutor.execute(task);
	}

	/**
	 * Loads one image into imageCacheManager. The url is used three times: for the request
	 * together with filename, as the base of the handler's key, and again on the task.
	 */
	public void loadCachedImage(String url, String filename,
			ImageCacheManager imageCacheManager) {
		ConfiguredUrlRequest configuredUrlRequest = new ConfiguredUrlRequest(
				url, filename);
		// The handler key is url with the literal suffix appended directly, with no separator. A
		// url of photo1 gives the key photo1small. Any lookup of that entry must build the key the
		// same way.
		ImageCacheResponseHandler imageCacheResponseHandler = new ImageCacheResponseHandler(
				url+"small", imageCacheManager);
		ScalarHolder dataItem = new ScalarHolder();
		LoadCachedImageTask loadCachedImageTask = new LoadCachedImageTask(this,
				configuredUrlRequest, imageCacheResponseHandler, dataItem, url);
		// Goes through executeTransfer rather than execute, the same as loadImageList,
		// downloadImage and loadVoiceFile, so it runs with the other transfers and not with the
		// plain request tasks.
		TaskExecutor.executeTransfer(loadCachedImageTask);
	}

	/**
	 * amr goes to the request, the response handler and the task; path goes only to the task. A
	 * PairHolder is created empty for the result.
	 */
	public void loadVoiceFile(String amr, String path) {
		AmrFileRequest request = new AmrFileRequest(amr);
		BitmapCache.getInstance(appContext);
		AmrFileResponseHandler responseHandler = new AmrFileResponseHandler(amr);
		PairHolder entity = new PairHolder();
		LoadFileTask loadFileTask = new LoadFileTask(this, request,
				responseHandler, entity, amr, path);
		TaskExecutor.executeTransfer(loadFileTask);
	}

	/**
	 * Sends the same ValidateCodeRequest as requestValidateCode, but pairs it with
	 * VerifyCodeHandler and a VerifyCodeHolder and routes it through sendRequest instead of
	 * sendRequestAsync. Choose the method whose handler and holder the listening code expects.
	 */
	public void requestVerifyCode(String mobile) {
		Request request = new ValidateCodeRequest(mobile);
		VerifyCodeHandler handler = new VerifyCodeHandler();
		VerifyCodeHolder item = new VerifyCodeHolder();
		sendRequest(request, handler, item);
	}

	/**
	 * ordersNumber is the only input and goes straight into the request. Like
	 * requestTeachingTracks, it is dispatched through sendRequest.
	 */
	public void requestTeachingDiaryDetail(String ordersNumber) {
		Request request = new QueryTeachingDiaryDetailRequest(ordersNumber);
		ResponseHandler handler = new PQueryTeachingDiaryDetailResponseHandler();
		PageItem item = new TeachingDiaryDetailData();
		sendRequest(request, handler, item);
	}

	/**
	 * offset and count are boxed Longs passed through unchanged, so a null or negative value
	 * reaches PersonTeachingTracksRequest exactly as given.
	 */
	public void requestTeachingTracks(String ordersNumber, Long offset, Long count) {
		Request request = new PersonTeachingTracksRequest(ordersNumber, offset,
				count);
		ResponseHandler handler = new TeachingTracksHandler();
		PageItem item = new TeachingTracksData();
		sendRequest(request, handler, item);
	}

	/**
	 * Built by hand like uploadImageBean: a PushLoginTask submitted with execute, with the
	 * ParentProfileHolder placed before the request and handler in the task's arguments.
	 */
	public void requestPushLogin(String act, String password, String pushUserId) {
		// The request takes password and pushUserId only. act reaches the task alone, after the
		// request has been built.
		PushLoginRequest request = new PushLoginRequest(password, pushUserId);
		MainLoginResponseHandler handler = new MainLoginResponseHandler();
		ParentProfileHolder data = new ParentProfileHolder();
		PushLoginTask task = new PushLoginTask(this, data, request, handler,
				act);
		TaskExecutor.execute(task);
	}

	/**
	 * The four arguments go to RegisterRequest in the order received. All four are Strings, so a
	 * swapped pair at a call site would compile unnoticed.
	 */
	public void requestRegister(String username, String password, String validateCode,
			String userId) {
		Request request = new RegisterRequest(username, password, validateCode, userId);
		RegisterResponseHandler handler = new RegisterResponseHandler();
		ReportHolder item = new ReportHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Unlike requestForgetPassword, this sends no username, only the new password and the code.
	 * The result goes to a ScheduleHolder.
	 */
	public void requestUpdatePassword(String pwd, String validateCode) {
		Request request = new UpdatePasswordRequest(pwd, validateCode);
		UpdatePasswordResponseHandler handler = new UpdatePasswordResponseHandler();
		ScheduleHolder item = new ScheduleHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Takes no arguments. An ExitLoginRequest goes out with a new ProfileHolder through the
	 * background dispatcher.
	 */
	public void requestExitLogin() {
		Request request = new ExitLoginRequest();
		ExitLoginResponseHandler handler = new ExitLoginResponseHandler();
		ProfileHolder item = new ProfileHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * The async counterpart of requestVerifyCode: same request class and argument, but a different
	 * handler, holder and dispatcher.
	 */
	public void requestValidateCode(String phone) {
		Request request = new ValidateCodeRequest(phone);
		ValidateCodeResponseHandler handler = new ValidateCodeResponseHandler();
		NoticeHolder item = new NoticeHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Takes no input; the result is collected in a StringValueHolder.
	 */
	public void requestServicePhone() {
		Request request = new ParentsGetServicePhoneRequest();
		ResponseHandler handler = new PParentsGetServicePhoneResponseHandler();
		StringValueHolder item = new StringValueHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Takes the same three leading inputs as requestRegister, in the same order, but without
	 * userId. The result goes to a SettingsHolder.
	 */
	public void requestForgetPassword(String username, String password, String validateCode) {
		Request request = new ForgetPasswordRequest(username, password, validateCode);
		ForgetPasswordResponseHandler handler = new ForgetPasswordResponseHandler();
		SettingsHolder item = new SettingsHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * See requestUpToken for the variant that keeps userdata and a name alongside the token.
	 */
	public void requestQiNiuToken(String uploadType) {
		Request request = new GetQiNiuTokenRequest(uploadType);
		ResponseHandler handler = new UpTokenHandler();
		QiNiuTokenHolder item = new QiNiuTokenHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * feedContext is the only value sent; a new FeedbackHolder receives the result.
	 */
	public void requestFeedback(String feedContext) {
		Request request = new FeedbackRequest(feedContext);
		ResponseHandler handler = new FeedbackResponseHandler();
		FeedbackHolder item = new FeedbackHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * version stays on the holder and is not sent; OpenCityRequest is built with no arguments.
	 * Code handling the response can read the version from the holder.
	 */
	public void requestOpenCity(Long version) {
		Request request = new OpenCityRequest();
		OpenCityResponseHandler handler = new OpenCityResponseHandler();
		OpenCityHolder item = new OpenCityHolder();
		item.setVersion(version);
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Same shape as requestOpenCity: cityId is set on the holder, not passed to
	 * SubjectSortRequest.
	 */
	public void requestSubjectSort(Long cityId) {
		Request request = new SubjectSortRequest();
		SubjectSortHandler handler = new SubjectSortHandler();
		SubjectSortHolder item = new SubjectSortHolder();
		item.setCityId(cityId);
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Pairs CampaignVideoRequest with AppNavigationResponseHandler and a NavigationHolder, routed
	 * through sendRequestSync. requestAppCampaignVideo uses a different request class,
	 * AppCampaignVideoRequest, and the async dispatcher.
	 */
	public void requestAppNavigation() {
		Request request = new CampaignVideoRequest();
		ResponseHandler handler = new AppNavigationResponseHandler();
		NavigationHolder item = new NavigationHolder();
		sendRequestSync(request, handler, item);
	}

	/**
	 * Asynchronous, with a CampaignVideoHolder; compare requestAppNavigation above, which uses the
	 * sync dispatcher.
	 */
	public void requestAppCampaignVideo() {
		Request request = new AppCampaignVideoRequest();
		ResponseHandler handler = new PAppCampaignVideoResponseHandler();
		CampaignVideoHolder item = new CampaignVideoHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Same dispatcher as requestAppCampaignVideo, but with its own request, handler and a list
	 * holder.
	 */
	public void requestAppVideoList() {
		Request request = new AppVideoListRequest();
		ResponseHandler handler = new PAppVideoListResponseHandler();
		CampaignVideoListHolder dataCache = new CampaignVideoListHolder();
		sendRequestAsync(request, handler, dataCache);
	}

	public void requestBottomBanners() {
		// The code string appears twice, in OperationRequest and on the holder. Both literals must
		// be changed together.
		Request request = new OperationRequest("22000");
		ResponseHandler handler = new PAppScrollListResponseHandler();
		AppScrollListHolder holder = new AppScrollListHolder();
		holder.setCode("22000");
		sendRequestAsync(request, handler, holder);
	}

	public void requestTopBanners() {
		Request request = new OperationRequest("22001");
		ResponseHandler handler = new PAppScrollListResponseHandler();
		AppScrollListHolder holder = new AppScrollListHolder();
		// Same rule as requestBottomBanners: the holder code must equal the request code, or the
		// result is read as the other list.
		holder.setCode("22001");
		sendRequestAsync(request, handler, holder);
	}

	/**
	 * The request is a ClientInfoRequest built with no arguments, paired with the recommended-list
	 * handler and holder.
	 */
	public void requestRecommendedList() {
		Request request = new ClientInfoRequest();
		ResponseHandler handler = new PAppRecommendedListResponseHandler();
		RecommendedListHolder holder = new RecommendedListHolder();
		sendRequestAsync(request, handler, holder);
	}

	/**
	 * The three strings pass to SubmitDemandRequest in the same order; the outcome is reported
	 * through a PlainPayload.
	 */
	public void requestSubmitDemand(String contactName, String contactNumber, String description) {
		Request request = new SubmitDemandRequest(contactName, contactNumber, description);
		ResponseHandler handler = new SubmitDemandResponseHandler();
		PlainPayload entity = new PlainPayload();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * Takes no input; BehaviourCountRequest, its handler and a BehaviourCountHolder are created
	 * fresh for each call.
	 */
	public void requestBehaviourCount() {
		Request request = new BehaviourCountRequest();
		ResponseHandler handler = new PBeHaviourCountResponseHandler();
		BehaviourCountHolder entity = new BehaviourCountHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * Takes no input; the count result is held in a PendingCountData.
	 */
	public void requestPendingCount() {
		Request request = new PendingCountRequest();
		ResponseHandler handler = new PPendingCountResponseHandler();
		PendingCountData data = new PendingCountData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * nickname, smallHead, sex and email reach the request in parameter order. All are Strings, so
	 * argument order at call sites is not checked by the compiler.
	 */
	public void requestUpdatePersonalInformation(String nickname, String smallHead, String sex,
			String email) {
		Request request = new UpdatePersonalInformationRequest(nickname, smallHead,
				sex, email);
		ResponseHandler handler = new UpdatePersonalInformationResponseHandler();
		PlainValue entity = new PlainValue();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * The five child fields reach the request in parameter order; the result holder is a
	 * PlainResult.
	 */
	public void requestUpdateChildInformation(String childName, String childSmallHead, String childSex,
			String grade, String interests) {
		Request request = new UpdateChildInformationRequest(childName, childSmallHead,
				childSex, grade, interests);
		ResponseHandler handler = new UpdateChildInformationResponseHandler();
		PlainResult entity = new PlainResult();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * longitude precedes latitude both here and in the request. Both are boxed Doubles, so null is
	 * passed through unchanged. The result goes to a LongDataHolder.
	 */
	public void requestAddNewAddress(String address, Double longitude, Double latitude,
			String addressCode, String isDefault) {
		Request request = new AddNewAddressRequest(address, longitude, latitude, addressCode,
				isDefault);
		ResponseHandler handler = new PAddNewAddressResponseHandler();
		LongDataHolder item = new LongDataHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestUpdateCommonAddress(Long ouaId, String address, Double longitude, Double latitude,
			String addressCode, String isDefault) {
		// The arguments go in longitude, latitude order, matching the parameters.
		Request request = new UpdateCommonAddressRequest(ouaId, address, longitude, latitude,
				addressCode, isDefault);
		ResponseHandler handler = new UpdateCommonAddressResponseHandler();
		LongValueData data = new LongValueData();
		// ouaId is sent in the request and also stored on the holder, so the response side has the
		// id of the address that was updated.
		data.setLongValue(ouaId);
		sendRequestAsync(request, handler, data);
	}

	public void requestCollection(Long becollectId, String collectType) {
		// Adds a collection with a null third value. Use requestCollection(Long, String, Long)
		// when that value is needed.
		requestCollection(becollectId, collectType, null);
	}

	/**
	 * When reached through the two-argument overload, courseId is null, and CollectionRequest
	 * receives that null.
	 */
	public void requestCollection(Long becollectId, String collectType, Long courseId) {
		Request request = new CollectionRequest(becollectId, collectType, courseId);
		ResponseHandler handler = new PCollectionInterfaceResponseHandler();
		TimestampCountTextHolder item = new TimestampCountTextHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Delegates to requestCancelCollection(Long, String, Object) with a null extra.
	 */
	public void requestCancelCollection(Long becollectId, String collectType) {
		requestCancelCollection(becollectId, collectType, null);
	}

	/**
	 * purchaseId and remindType go to the request in order; the result holder is
	 * BuyingReminderData. requestCancelBuyingReminder takes the same two values.
	 */
	public void requestSetBuyingReminder(Long purchaseId, String remindType) {
		Request request = new SetBuyingReminderRequest(purchaseId, remindType);
		ResponseHandler handler = new SetBuyingReminderHandler();
		BuyingReminderData data = new BuyingReminderData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * Mirrors requestSetBuyingReminder with its own request and handler, and a StringDataHolder
	 * for the result.
	 */
	public void requestCancelBuyingReminder(Long purchaseId, String remindType) {
		Request request = new CancelBuyingReminderRequest(purchaseId, remindType);
		ResponseHandler handler = new PCancelBuyingReminderResponseHandler();
		StringDataHolder entity = new StringDataHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * Takes no arguments; the reminder list comes back into a BuyingReminderListData.
	 */
	public void requestViewBuyingReminder() {
		Request request = new ViewBuyingReminderRequest();
		ResponseHandler handler = new ViewBuyingReminderHandler();
		BuyingReminderListData data = new BuyingReminderListData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * Only becollectId and collectType are sent. extra is stored on the holder, so a caller can
	 * attach any object and find it again when the response is handled; the two-argument overload
	 * passes null.
	 */
	public void requestCancelCollection(Long becollectId, String collectType, Object extra) {
		Request request = new CancelCollectionRequest(becollectId, collectType);
		ResponseHandler handler = new PCancelCollectionInterfaceResponseHandler();
		TextExtraHolder entity = new TextExtraHolder();
		entity.setExtra(extra);
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * Takes no arguments or paging values; a ReleaseListData receives the list.
	 */
	public void requestViewJobOffersList() {
		Request request = new ViewJobOffersListRequest();
		ResponseHandler handler = new ViewJobOffersListHandler();
		ReleaseListData data = new ReleaseListData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * id is the only value sent; the detail goes into a JobOffersDetailData.
	 */
	public void requestJobOffersDetail(Long id) {
		Request request = new ViewJobOffersDetailRequest(id);
		ResponseHandler handler = new ViewJobOffersDetailHandler();
		JobOffersDetailData data = new JobOffersDetailData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * Eleven values go to the request in the order received. requestUpdateRecruitment uses the
	 * same order after its leading id.
	 */
	public void requestReleaseRecruitment(String grade, String title, String teachingSubject,
			String teachingMethod, String sex, String description, String teachAddress,
			String address, Double longitude, Double latitude, String addressCode) {
		Request request = new ReleaseRecruitmentRequest(grade, title, teachingSubject,
				teachingMethod, sex, description, teachAddress, address, longitude, latitude, addressCode);
		ResponseHandler handler = new ReleaseRecruitmentResponseHandler();
		PlainData data = new PlainData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * Takes the recruitment id plus the same eleven fields as requestReleaseRecruitment, in the
	 * same order. The result goes into a PlainEntity.
	 */
	public void requestUpdateRecruitment(Long id, String grade, String title,
			String teachingSubject, String teachingMethod, String sex,
			String description, String teachAddress, String address, Double longitude,
			Double latitude, String addressCode) {
		Request request = new UpdateRecruitmentRequest(id, grade, title,
				teachingSubject, teachingMethod, sex, description, teachAddress, address, longitude,
				latitude, addressCode);
		ResponseHandler handler = new UpdateRecruitmentResponseHandler();
		PlainEntity entity = new PlainEntity();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * id is the only value sent; a new EndReleaseRecruitmentHolder receives the result.
	 */
	public void requestEndReleaseRecruitment(Long id) {
		Request request = new EndReleaseRecruitmentRequest(id);
		ResponseHandler handler = new EndReleaseRecruitmentResponseHandler();
		EndReleaseRecruitmentHolder aux = new EndReleaseRecruitmentHolder();
		sendRequestAsync(request, handler, aux);
	}

	/**
	 * Uses concrete request and handler types but dispatches like the others. pos is boxed with
	 * Integer.valueOf, so list position 3 becomes count 3 on the holder, and the Dialog is also
	 * stored on the holder. Neither pos nor dialog is sent in the request.
	 */
	public void requestDeleteRecruitment(Long id, int pos, Dialog dialog) {
		DeleteRecruitmentRequest request = new DeleteRecruitmentRequest(id);
		DeleteRecruitmentResponseHandler handler = new DeleteRecruitmentResponseHandler();
		DialogCountHolder holder = new DialogCountHolder();
		holder.setCount(Integer.valueOf(pos));
		holder.setDialog(dialog);
		sendRequestAsync(request, handler, holder);
	}

	/**
	 * demandId is the only value sent.
	 */
	public void requestAgainRecruitment(Long demandId) {
		Request request = new AgainRecruitmentRequest(demandId);
		ResponseHandler handler = new AgainRecruitmentResponseHandler();
		AgainRecruitmentHolder entity = new AgainRecruitmentHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * id, sex, isContact, start and limit go to the request in parameter order.
	 */
	public void requestFindMessageList(Long id, String sex, String isContact, Long start,
			Long limit) {
		Request request = new FindMessageListRequest(id, sex, isContact, start, limit);
		ResponseHandler handler = new PFindMessageListResponseHandler();
		FindMessageListHolder data = new FindMessageListHolder();
		sendRequestAsync(request, handler, data);
	}

	public void requestDeleteCommonAddress(Long id) {
		Request request = new DeleteCommonAddressRequest(id);
		ResponseHandler handler = new DeleteCommonAddressResponseHandler();
		// Same request as requestDeleteCommonAddress(Long, Integer), but the count is left unset.
		// Use that overload when the caller needs the list position back.
		CountHolder data = new CountHolder();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * pos is stored unchanged as the holder's count, including when it is null.
	 */
	public void requestDeleteCommonAddress(Long addressId, Integer pos) {
		Request request = new DeleteCommonAddressRequest(addressId);
		ResponseHandler handler = new DeleteCommonAddressResponseHandler();
		CountHolder data = new CountHolder();
		data.setCount(pos);
		sendRequestAsync(request, handler, data);
	}

	/**
	 * Seven filters go to the request in order. requestSearchTeacherCourse takes the same list
	 * with keyword in place of subject, but uses a different request, handler and holder.
	 */
	public void requestFindTeacherCourseList(String subject, String price, String addressCode,
			String sex, String soldClassHour, Long offset, Long count) {
		Request request = new FindTeacherCourseListRequest(subject, price, addressCode,
				sex, soldClassHour, offset, count);
		ResponseHandler handler = new PFindTeacherCourseListResponseHandler();
		FindTeacherCourseListHolder entity = new FindTeacherCourseListHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * id is the only value sent; the detail lands in a TeacherCourseDetailData.
	 */
	public void requestTeacherCourseDetail(Long id) {
		Request request = new TeacherCourseDetailRequest(id);
		ResponseHandler responseHandler = new ViewTeacherCourseDetailHandler();
		PageItem pageItem = new TeacherCourseDetailData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestTeacherCourseAppraisal(Long courseId, Long offset, Long count, String praiseDegree) {
		Request request = new TeacherCourseAppraisalRequest(courseId, offset, count, praiseDegree);
		ResponseHandler responseHandler = new ViewTeacherCourseAppraisalHandler();
		TeacherCourseAppraisalData pageItem = new TeacherCourseAppraisalData();
		// praiseDegree is both sent in the request and stored as the holder's type, so each
		// response carries the type it was asked for.
		pageItem.setType(praiseDegree);
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * tutorId is the only value sent; a TeacherDetailData receives the result.
	 */
	public void requestTeacherDetail(Long tutorId) {
		Request request = new TeacherDetailRequest(tutorId);
		ResponseHandler responseHandler = new ViewTeacherDetailHandler();
		PageItem pageItem = new TeacherDetailData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * tutorId, offset and count go to the request in that order.
	 */
	public void requestTeacherMessageList(Long tutorId, Long offset, Long count) {
		Request request = new TeacherMessageListRequest(tutorId, offset, count);
		ResponseHandler responseHandler = new ViewTeacherMessageListHandler();
		PageItem pageItem = new TeacherMessageListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * tutorId and content are sent; the result is collected in a LeaveMessageHolder.
	 */
	public void requestLeaveMessage(Long tutorId, String content) {
		Request request = new LeaveMessageRequest(tutorId, content);
		ResponseHandler responseHandler = new LeaveMessageResponseHandler();
		PageItem pageItem = new LeaveMessageHolder();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * Takes no arguments; the list goes into a RecommendedTeacherListData.
	 */
	public void requestRecommendationTeacherList() {
		Request request = new RecommendationTeacherListRequest();
		ResponseHandler responseHandler = new PRecommendationTeacherListResponseHandler();
		PageItem pageItem = new RecommendedTeacherListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * offset and count are passed through unchanged to the request.
	 */
	public void requestCollectTeacherList(Long offset, Long count) {
		Request request = new ViewCollectTeacherListRequest(offset, count);
		ResponseHandler responseHandler = new ViewCollectTeacherListHandler();
		PageItem pageItem = new CollectTeacherListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * tutorId is the only value sent; labels come back into an ImpressionLabelData.
	 */
	public void requestImpressionLabel(Long tutorId) {
		Request request = new ViewImpressionLabelRequest(tutorId);
		ResponseHandler responseHandler = new ViewImpressionLabelHandler();
		PageItem pageItem = new ImpressionLabelData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * Paired with the generic BaseRespHandler rather than a call-specific handler. labId is sent
	 * and also stored as the holder's value, so the listener can see which label was added.
	 */
	public void requestAddImpressionLabel(Long tutorId, Long labId) {
		Request request = new AddImpressionLabelRequest(tutorId, labId);
		ResponseHandler responseHandler = new BaseRespHandler();
		LongValueHolder pageItem = new LongValueHolder();
		pageItem.setValue(labId);
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * Nine inputs go to the request in order. requestSearchTeacherAgencyCourse uses the same order
	 * with keyword in place of subject.
	 */
	public void requestParentsViewAgencyList(String subject, String price, String distance,
			String praise, Double longitude, Double latitude, String addressCode, Long start,
			Long limit) {
		Request request = new ParentsViewAgencyListRequest(subject, price, distance,
				praise, longitude, latitude, addressCode, start, limit);
		ResponseHandler handler = new PParentsViewAgencyListResponseHandler();
		AgencyListData data = new AgencyListData();
		sendRequestAsync(request, handler, data);
	}

	/**
	 * id is the only value sent; the result lands in an AgencyCourseDetailHolder.
	 */
	public void requestAgencyCourseDetail(Long id) {
		Request request = new AgencyCourseDetailRequest(id);
		ResponseHandler handler = new PAgencyCourseDetailResponseHandler();
		AgencyCourseDetailHolder data = new AgencyCourseDetailHolder();
		sendRequestAsync(request, handler, data);
	}

	public void requestAgencyEvaluateList(Long courseId, Long offset, Long count, String praiseDegree) {
		Request request = new AgencyEvaluateListRequest(courseId, offset, count, praiseDegree);
		ResponseHandler handler = new PAgencyEvaluateListResponseHandler();
		AgencyEvaluateListHolder data = new AgencyEvaluateListHolder();
		// praiseDegree is sent and also stored as type, so results for different types stay apart
		// on the response side.
		data.setType(praiseDegree);
		sendRequestAsync(request, handler, data);
	}

	/**
	 * voucherNumber, courseId, praiseDegree and content are sent in that order.
	 */
	public void requestEvaluateCourse(String voucherNumber, Long courseId,
			String praiseDegree, String content) {
		Request request = new EvaluateCourseRequest(voucherNumber, courseId, praiseDegree, content);
		ResponseHandler handler = new PEvaluateCourseResponseHandler();
		EvaluateCourseHolder entity = new EvaluateCourseHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * Takes the same five inputs as requestBuyAgencyCourse, in the same order, but sends
	 * AgencyCourseSignUpRequest, whose reply PAgencyCourseSignUpResp parses into an
	 * AgencyCourseSignUpHolder.
	 */
	public void requestAgencySignUp(Long eduorgCourseId, Long purchaseNb,
			String signupContactName, String signupContactNumber,
			List<PBuyAgencyCourseInfoBean> courseInfoList) {
		Request request = new AgencyCourseSignUpRequest(eduorgCourseId, purchaseNb,
				signupContactName, signupContactNumber, courseInfoList);
		ResponseHandler handler = new PAgencyCourseSignUpResp();
		AgencyCourseSignUpHolder entity = new AgencyCourseSignUpHolder();
		sendRequestAsync(request, handler, entity);
	}

	/**
	 * id is the only value sent; the result goes into an AgencyDetailHolder.
	 */
	public void requestAgencyDetail(Long id) {
		Request request = new AgencyDetailRequest(id);
		ResponseHandler handler = new PAgencyDetailResponseHandler();
		AgencyDetailHolder data = new AgencyDetailHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * Stores the result in a ParentsViewAgencyListHolder, while requestMySignUpAgencyCourseList
	 * below uses the page variant of that holder.
	 */
	public void requestMyAgencyCourseList(Long offset, Long count) {
		Request request = new MyAgencyCourseListRequest(offset, count);
		ResponseHandler responseHandler = new PMyAgencyCourseListResponseHandler();
		PageItem pageItem = new ParentsViewAgencyListHolder();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	/**
	 * offset and count are passed through unchanged; the result goes into a
	 * ParentsViewAgencyListPageHolder.
	 */
	public void requestMySignUpAgencyCourseList(Long offset, Long count) {
		Request request = new MySignUpAgencyCourseListRequest(offset, count);
		ResponseHandler handler = new PMySignUpAgencyCourseListResponseHandler();
		ParentsViewAgencyListPageHolder data = new ParentsViewAgencyListPageHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestCancelAgencyCourseSignUp(Long courseId, Integer count) {
		// Only the course id is sent. count is kept for the caller and is not part of the request.
		Request request = new CancelSignUpAgencyCourseListRequest(courseId);
		ResponseHandler handler = new PCancelSignUpAgencyCourseListResponseHandler();
		TimestampCountHolder data = new TimestampCountHolder();
		// The course id is stored in the timestamp field. Anyone reading this holder finds the id
		// there, not a time. The count is echoed back unchanged.
		data.setTimestamp(courseId);
		data.setCount(count);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * offset and count are passed through unchanged; a MyAgencyListHolder receives the result.
	 */
	public void requestMyAgencyList(Long offset, Long count) {
		Request request = new MyAgencyListRequest(offset, count);
		ResponseHandler handler = new PMyAgencyListResponseHandler();
		MyAgencyListHolder data = new MyAgencyListHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * courseId, offset and count go to the request in order.
	 */
	public void requestAgencyGracefulBearing(Long courseId, Long offset, Long count) {
		Request request = new AgencyGracefulBearingRequest(courseId,
				offset, count);
		ResponseHandler handler = new PAgencyGracefulBearingResponseHandler();
		AgencyGracefulBearingHolder data = new AgencyGracefulBearingHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * eduorgId, offset and count go to the request in order.
	 */
	public void requestAgencyTeachersList(Long eduorgId, Long offset, Long count) {
		Request request = new AgencyTeachersListRequest(eduorgId, offset, count);
		ResponseHandler handler = new PAgencyTeachersListResponseHandler();
		AgencyTeachersListHolder data = new AgencyTeachersListHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * agencyId, offset and count go to the request in order; compare requestAgencyGracefulBearing,
	 * which is keyed by a course id.
	 */
	public void requestAgencyGracefulList(Long agencyId, Long offset,
			Long count) {
		Request request = new AgencyGracefulListRequest(agencyId, offset,
				count);
		ResponseHandler handler = new PAgencyGracefulListResponseHandler();
		AgencyGracefulBearingListHolder data = new AgencyGracefulBearingListHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyAppraisalList(Long agencyId, Long offset,
			Long count, String praiseDegree) {
		Request request = new AgencyAppraisalListRequest(agencyId, offset,
				count, praiseDegree);
		ResponseHandler handler = new PAgencyAppraisalListResponseHandler();
		AgencyAppraisalListHolder timestampCountHolder = new AgencyAppraisalListHolder();
		// The variable name notwithstanding, this is an AgencyAppraisalListHolder. praiseDegree is
		// both sent in the request and stored as its type.
		timestampCountHolder.setType(praiseDegree);
		sendRequestAsync(request, handler, timestampCountHolder);

	}

	/**
	 * Counterpart of requestAgencySignUp with identical parameters. The result goes into a
	 * SemicolonPairBackupHolder, while requestBuyActivity uses SemicolonPairHolder.
	 */
	public void requestBuyAgencyCourse(Long eduorgCourseId, Long purchaseNb,
			String signupContactName, String signupContactNumber,
			List<PBuyAgencyCourseInfoBean> courseInfoList) {
		Request request = new BuyAgencyCourseRequest(eduorgCourseId, purchaseNb,
				signupContactName, signupContactNumber, courseInfoList);
		ResponseHandler handler = new PBuyAgencyCourseResponseHandler();
		SemicolonPairBackupHolder holder = new SemicolonPairBackupHolder();
		sendRequestAsync(request, handler, holder);

	}

	/**
	 * Takes no filters or paging arguments; the request is built with no arguments.
	 */
	public void requestAgencyCourseOrderList() {
		Request request = new ViewAgencyCourseOrderListRequest();
		ResponseHandler handler = new ViewAgencyCourseOrderListHandler();
		AgencyCourseOrderListData data = new AgencyCourseOrderListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyCourseOrderDetail(String outTradeNo, String alt) {
		// The order detail request takes outTradeNo alone.
		Request request = new ViewAgencyCourseOrderDetailRequest(outTradeNo);
		ResponseHandler handler = new ViewAgencyCourseOrderDetailHandler();
		AgencyCourseOrderDetailData data = new AgencyCourseOrderDetailData();
		// Only outTradeNo is sent. alt is a local tag returned on the holder.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * Same offset and count inputs as requestNormalActivityList; the two differ in request class,
	 * handler and holder type.
	 */
	public void requestActivityList(Long offset, Long count) {
		Request request = new ActivityListRequest(offset, count);
		ResponseHandler handler = new PActivityListResponseHandler();
		PActivityListHolder data = new PActivityListHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The normal list uses the page holder PActivityListPageHolder, not PActivityListHolder.
	 */
	public void requestNormalActivityList(Long offset, Long count) {
		Request request = new NormalActivityListRequest(offset, count);
		ResponseHandler handler = new PActivityNormalListResponseHandler();
		PActivityListPageHolder data = new PActivityListPageHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * activityId is the only value sent.
	 */
	public void requestActivityDetail(Long activityId) {
		Request request = new ActivityDetailRequest(activityId);
		ResponseHandler handler = new PActivityListDetailResponseHandler();
		PActivityDetailHolder data = new PActivityDetailHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * activityId is the only value sent; requestCancelActivitySignUp takes the same single id.
	 */
	public void requestActivitySignUp(Long activityId) {
		Request request = new ActivitySignUpRequest(activityId);
		ResponseHandler handler = new PActivitySignUpResponseHandler();
		ActivitySignUpHolder data = new ActivitySignUpHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * offset and count are passed through unchanged; an ActivityListRefreshHolder receives the
	 * result.
	 */
	public void requestActivitySignUpList(Long offset, Long count) {
		Request request = new ActivitySignUpListRequest(offset, count);
		ResponseHandler handler = new PActivitySignUpListResponseHandler();
		ActivityListRefreshHolder data = new ActivityListRefreshHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * activityId is the only value sent; a CancelActivitySignUpHolder receives the result.
	 */
	public void requestCancelActivitySignUp(Long activityId) {
		Request request = new CancelActivitySignUpRequest(activityId);
		ResponseHandler handler = new PActivityCancelSignUpResponseHandler();
		CancelActivitySignUpHolder data = new CancelActivitySignUpHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * activityId, purchaseNb and the two contact strings go to the request in order.
	 */
	public void requestBuyActivity(Long activityId, Long purchaseNb, String signupContactName,
			String signupContactNumber) {
		Request request = new BuyActivityRequest(activityId, purchaseNb, signupContactName,
				signupContactNumber);
		ResponseHandler handler = new PBuyActivityResponseHandler();
		SemicolonPairHolder holder = new SemicolonPairHolder();
		sendRequestAsync(request, handler, holder);

	}

	/**
	 * Takes no arguments; the order list goes into an ActivityOrderListData.
	 */
	public void requestActivityOrderList() {
		Request request = new ViewActivityOrderListRequest();
		ResponseHandler handler = new ViewActivityOrderListHandler();
		ActivityOrderListData data = new ActivityOrderListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityOrderDetail(String outTradeNo, String alt) {
		// The activity order detail request takes outTradeNo alone.
		Request request = new ViewActivityOrderDetailRequest(outTradeNo);
		ResponseHandler handler = new ViewActivityOrderDetailHandler();
		ActivityOrderDetailData data = new ActivityOrderDetailData();
		// Only outTradeNo is sent. alt becomes the holder's tag so the caller can tell its
		// responses apart.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * voucherNumber, praiseDegree and content are sent in that order.
	 */
	public void requestAppraisalActivitys(String voucherNumber, String praiseDegree, String content) {
		Request request = new AppraisalActivitysRequest(voucherNumber, praiseDegree, content);
		ResponseHandler handler = new AppraisalActivitysResponseHandler();
		AppraisalActivitysHolder data = new AppraisalActivitysHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityAppraisal(Long activityId, Long offset,
			Long count, String praiseDegree) {
		// The request takes praiseDegree second, before the two long values. That differs from this
		// method's parameter order, where praiseDegree comes last.
		Request request = new ViewActivityAppraisalRequest(activityId, praiseDegree,
				offset, count);
		ResponseHandler handler = new ViewActivityAppraisalHandler();
		AgencyEvaluateData data = new AgencyEvaluateData();
		data.setType(praiseDegree);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The whole bean goes to the request. The local is named request2 but is an ordinary Request,
	 * dispatched like the rest.
	 */
	public void requestPreordain(ParentsPreordainBean infoBean) {
		Request request2 = new ParentsPreordainRequest(infoBean);
		ResponseHandler handler = new PParentsPreordainResponseHandler();
		PreordainResultHolder data = new PreordainResultHolder();
		sendRequestAsync(request2, handler, data);

	}

	/**
	 * Takes no arguments; the list goes into a CourseListData.
	 */
	public void requestParentsViewCourseList() {
		Request request = new ParentsViewCourseListRequest();
		ResponseHandler handler = new PParentsViewCourseListResponseHandler();
		CourseListData data = new CourseListData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * outTradeNo is the only value sent.
	 */
	public void requestParentsViewCourseDetails(String outTradeNo) {
		Request request = new ParentsViewCourseDetailsRequest(outTradeNo);
		ResponseHandler handler = new PParentsViewCourseDetailsResponseHandler();
		CourseDetailsData data = new CourseDetailsData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * outTradeNo, offset and count go to the request in order.
	 */
	public void requestParentsViewTeachingDiary(String outTradeNo, Long offset, Long count) {
		Request request = new ParentsViewTeachingDiaryRequest(outTradeNo,
				offset, count);
		ResponseHandler handler = new PParentsViewTeachingDiaryResponseHandler();
		TeachingDiaryListData dataCache = new TeachingDiaryListData();
		sendRequestAsync(request, handler, dataCache);

	}

	/**
	 * The whole appraisal bean is sent; PParentsAppraisalResp handles the reply into a
	 * ParentsAppraisalHolder.
	 */
	public void requestAppraisal(ParentsAppraisalBean bean) {
		Request request = new ParentsAppraisalRequest(bean);
		ResponseHandler handler = new PParentsAppraisalResp();
		ParentsAppraisalHolder data = new ParentsAppraisalHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * outTradeNo, offset and count go to the request in order.
	 */
	public void requestParentsViewEvaluation(String outTradeNo, Long offset,
			Long count) {
		Request request = new ParentsViewEvaluationRequest(outTradeNo,
				offset, count);
		ResponseHandler handler = new PParentsViewEvaluationResponseHandler();
		EvaluationListData data = new EvaluationListData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * outTradeNo and tutorUniqueId are both sent; the result is collected in a StringTextHolder.
	 */
	public void requestParentsGetTeacherPhone(String outTradeNo, String tutorUniqueId) {
		Request request = new ParentsGetTeacherPhoneRequest(outTradeNo, tutorUniqueId);
		ResponseHandler handler = new PParentsGetTeacherPhoneResponseHandler();
		StringTextHolder data = new StringTextHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsAgreeOverClass(String outTradeNo, String alt) {
		// The request takes outTradeNo alone.
		Request request = new ParentsAgreeOverClassRequest(outTradeNo);
		ResponseHandler handler = new ParentsAgreeOverClassResponseHandler();
		NameHolder holder = new NameHolder();
		// Only outTradeNo is sent. alt travels back on the holder as its tag.
		holder.setTag(alt);
		sendRequestAsync(request, handler, holder);

	}

	/**
	 * outTradeNo and content are sent in that order.
	 */
	public void requestCallbackTeachingDiary(String outTradeNo, String content) {
		Request request = new CallbackTeachingDiaryRequest(outTradeNo, content);
		ResponseHandler handler = new CallbackTeachingDiaryResponseHandler();
		CallbackTeachingDiaryHolder data = new CallbackTeachingDiaryHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * orderId is the only value sent; requestDeleteOrder takes the same kind of id but uses a
	 * different request, handler and holder.
	 */
	public void requestDeleteTradeOrder(String orderId) {
		Request request = new DeleteTradeOrderRequest(orderId);
		ResponseHandler handler = new DeleteTradeOrderResponseHandler();
		DeleteTradeOrderHolder data = new DeleteTradeOrderHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * orderId is the only value sent; compare requestDeleteTradeOrder above.
	 */
	public void requestDeleteOrder(String orderId) {
		Request request = new DeleteOrderRequest(orderId);
		ResponseHandler handler = new DeleteOrderResponseHandler();
		DeleteOrderHolder data = new DeleteOrderHolder();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The untagged overload. The four-argument version below sends the same request and also sets
	 * alt as the holder's tag.
	 */
	public void requestSearchTeacher(String keyword, Long offset,
			Long count) {
		Request request = new SearchTeacherRequest(keyword, offset,
				count);
		ResponseHandler handler = new SearchTeacherHandler();
		SearchTeacherData data = new SearchTeacherData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacher(String keyword, Long offset,
			Long count, String alt) {
		Request request = new SearchTeacherRequest(keyword, offset,
				count);
		ResponseHandler handler = new SearchTeacherHandler();
		SearchTeacherData data = new SearchTeacherData();
		// alt is stored only on the holder as its tag, so the code handling the result can read
		// which tag the search was started with.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The list-holder variant. requestSearchTeacherCoursePage sends the same request with the same
	 * handler and differs only in holder type.
	 */
	public void requestSearchTeacherCourse(String keyword, String price,
			String addressCode, String sex, String soldClassHour,
			Long start, Long limit) {
		Request request = new SearchTeacherCourseRequest(keyword, price,
				addressCode, sex, soldClassHour, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		FindTeacherCourseListData data = new FindTeacherCourseListData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * Identical request and handler to requestSearchTeacherCourse; only the holder, a
	 * FindTeacherCoursePageData, tells the two apart.
	 */
	public void requestSearchTeacherCoursePage(String keyword, String price,
			String addressCode, String sex, String soldClassHour,
			Long start, Long limit) {
		Request request = new SearchTeacherCourseRequest(keyword, price,
				addressCode, sex, soldClassHour, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		FindTeacherCoursePageData data = new FindTeacherCoursePageData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherCourse(String keyword, String price,
			String addressCode, String sex, String soldClassHour,
			Long start, Long limit, String key) {
		Request request = new SearchTeacherCourseRequest(keyword, price,
				addressCode, sex, soldClassHour, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		FindTeacherCourseListData data = new FindTeacherCourseListData();
		// key is not sent; it becomes the holder's tag, so results of this overload can be told
		// apart from the untagged one.
		data.setTag(key);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The untagged overload. The version below sends the same request and sets alt2 as the
	 * holder's tag.
	 */
	public void requestSearchTeacherAgency(String keyword, Long offset,
			Long count) {
		Request request = new SearchTeacherAgencyRequest(keyword, offset,
				count);
		ResponseHandler handler = new SearchTeacherAgencyHandler();
		MyAgencyListData data = new MyAgencyListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherAgency(String keyword, Long offset,
			Long count, String alt2) {
		Request request = new SearchTeacherAgencyRequest(keyword, offset,
				count);
		ResponseHandler handler = new SearchTeacherAgencyHandler();
		MyAgencyListData data = new MyAgencyListData();
		// alt2 goes only onto the holder as its tag.
		data.setTag(alt2);
		sendRequestAsync(request, handler, data);

	}

	/**
	 * The nine inputs go to the request in order. The result goes into an AgencyListPageData.
	 */
	public void requestSearchTeacherAgencyCourse(String keyword, String price,
			String distance, String praise, Double longitude, Double latitude,
			String addressCode, Long start, Long limit) {
		Request request = new SearchTeacherAgencyCourseRequest(keyword,
				price, distance, praise, longitude, latitude, addressCode,
				start, limit);
		ResponseHandler handler = new SearchTeacherAgencyCourseHandler();
		AgencyListPageData data = new AgencyListPageData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * Same request and handler as requestSearchTeacherAgencyCourse; only the holder type,
	 * AgencyListCacheData, differs.
	 */
	public void requestSearchTeacherAgencyCourseCache(String keyword, String price,
			String distance, String praise, Double longitude, Double latitude,
			String addressCode, Long start, Long limit) {
		Request request = new SearchTeacherAgencyCourseRequest(keyword,
				price, distance, praise, longitude, latitude, addressCode,
				start, limit);
		ResponseHandler handler = new SearchTeacherAgencyCourseHandler();
		AgencyListCacheData data = new AgencyListCacheData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * Takes no arguments; hot keys come back into a SearchHotKeyData.
	 */
	public void requestSearchHotKey() {
		Request request = new SearchHotKeyRequest();
		ResponseHandler handler = new SearchTeacherHotKeyHandler();
		SearchHotKeyData data = new SearchHotKeyData();
		sendRequestAsync(request, handler, data);

	}

	/**
	 * key is not sent. MessageUserListRequest gets only offset and count, and key becomes the
	 * holder's group name. Like the other messaging calls, it is routed through sendRequestSync.
	 */
	public void requestMessageUserList(String key, Long offset, Long count) {
		Request request = new MessageUserListRequest(offset, count);
		ResponseHandler handler = new MessageUserListResponseHandler();
		ChatUsersGroupHolder chatUsers = new ChatUsersGroupHolder();
		chatUsers.setGroupName(key);
		sendRequestSync(request, handler, chatUsers);

	}

	/**
	 * timeSend is sent and also stored as the holder's timestamp, so the response side has the
	 * send time of the message it answers.
	 */
	public void requestChatMessage(String pushUserId, String content, String type,
			Long timeSend) {
		Request request = new ChatMessageRequest(pushUserId, content, type,
				timeSend);
		ResponseHandler handler = new ChatMessageHandler();
		LongHolderData data = new LongHolderData();
		data.setTimestamp(timeSend);
		sendRequestSync(request, handler, data);

	}

	/**
	 * msgId and type are sent; the ArchiveHolder starts empty.
	 */
	public void requestMessageArrive(Long msgId, String type) {
		Request request = new MessageArriveRequest(msgId, type);
		ResponseHandler handler = new MessageArriveResponseHandler();
		ArchiveHolder chatUsers = new ArchiveHolder();
		sendRequestSync(request, handler, chatUsers);

	}

	/**
	 * Takes no arguments; the result goes into a MsgLastListHolder through the sync dispatcher.
	 */
	public void requestKFUnreadMsg() {
		Request request = new KFUnreadMsgRequest();
		ResponseHandler handler = new KFUnreadMsgHandler();
		MsgLastListHolder agencyListData = new MsgLastListHolder();
		sendRequestSync(request, handler, agencyListData);

	}

	/**
	 * Takes no arguments; the result goes into a MsgLastArrayHolder through the sync dispatcher.
	 */
	public void requestSystemUnreadMsg() {
		Request request = new SystemUnreadMsgRequest();
		ResponseHandler handler = new SystemUnreadMsgHandler();
		MsgLastArrayHolder agencyListData = new MsgLastArrayHolder();
		sendRequestSync(request, handler, agencyListData);

	}

	/**
	 * fromUniqueUserId is the only value sent; the result goes into a MsgLastArrayListHolder.
	 */
	public void requestUnreadMsg(String fromUniqueUserId) {
		Request request = new UnreadMsgRequest(fromUniqueUserId);
		ResponseHandler handler = new UnreadMsgHandler();
		MsgLastArrayListHolder agencyListData = new MsgLastArrayListHolder();
		sendRequestSync(request, handler, agencyListData);

	}

}
