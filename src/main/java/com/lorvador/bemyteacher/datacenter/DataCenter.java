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
 * Front door for server calls. Each public method builds a fresh request, handler and holder and
 * hands them to TaskExecutor, then returns; results come back only through the holder and handler,
 * never as return values. No argument is checked here, so a null goes straight into the request
 * constructor. Calling a method twice sends two independent requests with two separate holders;
 * nothing here merges or drops duplicates.
 */
public class DataCenter implements ResultCodes {

	/**
	 * Shared by all instances and reassigned by every constructor. It stays null until the first
	 * DataCenter is constructed.
	 */
	static Context appContext = null;
	HttpExecutor normalHttp = null;
	FileHttp fileHttp = null;
	UploadHttp uploadHttp = null;
	private BaseNetState netState = null;

	/**
	 * Every instance overwrites the shared static appContext, so the most recently built
	 * DataCenter decides what static readers see, including the BitmapCache lookup in
	 * loadVoiceFile. The three clients below get the argument just stored, so each instance's
	 * clients hold the context this constructor was given.
	 */
	public DataCenter(Context appcontext, NetState netstatus) {
		DataCenter.appContext = appcontext;
		this.netState = netstatus;
		// All three clients get the same net state and the same 15000. Changing the value in only
		// one of the three calls makes them behave differently from each other.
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
		RequestTask task = new RequestTask(this, pageItem, request,
				responseHandler);
		TaskExecutor.execute(task);
	}
	
	private void sendRequestAsync(Request request,
			ResponseHandler responseHandler, PageItem pageItem) {
		// Uses BackgroundRequestTask. This is the path used by most public methods in this class.
		BackgroundRequestTask backgroundRequestTask = new BackgroundRequestTask(
				this, pageItem, request, responseHandler);
		TaskExecutor.execute(backgroundRequestTask);
	}

	/**
	 * This still goes through TaskExecutor.execute, like the other two dispatchers. Whatever makes
	 * it synchronous is inside SyncRequestTask; from this method's side the dispatch looks the
	 * same.
	 */
	private void sendRequestSync(Request request,
			ResponseHandler responseHandler, PageItem pageItem) {
		SyncRequestTask syncRequestTask = new SyncRequestTask(this, pageItem,
				request, responseHandler);
		TaskExecutor.execute(syncRequestTask);
	}

	/** 配置信息 */
	public void requestServerConfig() {
		Request request = new ServerConfigRequest();
		ServerConfigHandler responseHandler = new ServerConfigHandler();
		ServerConfigHolder dataItem = new ServerConfigHolder();
		sendRequest(request, responseHandler, dataItem);
	}

	public void loadImageList(List<String> filePaths, BitmapCache cache,
			Object userdata) {
		// cache is not handed to the task. Only the file paths and userdata are.
		SendListTask sendListTask = new SendListTask(this, filePaths, userdata);
		TaskExecutor.executeTransfer(sendListTask);
	}

	public void downloadImage(String atoken, BitmapCache cache,
			Object userdata, String key) {
		// The task constructor takes key second and cache third, which is not the order of this
		// method's parameters. Keep the two orders straight when editing either side.
		SendStringPairTask sendStringPairTask = new SendStringPairTask(this,
				atoken, key, cache, userdata);
		TaskExecutor.executeTransfer(sendStringPairTask);
	}

	public void loadBitmap(LruCache<String, Bitmap> cache, String s,
			DiskCache dcache, Object userdata, String key) {
		// The task constructor takes s, key, dcache, cache and userdata, in that order. That
		// differs from this method's parameter order.
		LoadBitmapTask loadBitmapTask = new LoadBitmapTask(this, s, key, dcache,
				cache, userdata);
		TaskExecutor.execute(loadBitmapTask);
	}

	public void requestUpToken(String key, Object userdata, String name) {
		// The token request is keyed by key. name and userdata go only to the task, together with
		// the empty PayloadHolder that the token is carried in.
		GetQiNiuTokenRequest request = new GetQiNiuTokenRequest(key);
		UpTokenHandler upTokenHandler = new UpTokenHandler();
		PayloadHolder token = new PayloadHolder();
		SendPayloadTask sendPayloadTask = new SendPayloadTask(this, token,
				request, upTokenHandler, userdata, name);
		TaskExecutor.execute(sendPayloadTask);
	}

	public void uploadImageBean(ImageBean responseBean, String uid,
			String role, String file, String name, String sex,
			LocationBean locationBean, Long parentsId, String fileUrl1,
			String childBirthday, String schoolClass, String teachExp,
			String teachingVideos, String teacherHonor, String userdata) {
		// The request uploads the image file only; the profile fields are not sent.
		UploadImageRequest uploudImageRequest = new UploadImageRequest(file);
		PersonInfoUpdateHandler handler = new PersonInfoUpdateHandler();
		StringPairData dataItem = new StringPairData();
		// Preset to -1 before dispatch. Readers see -1 unless the task or handler overwrites it.
		dataItem.setCount(-1);
		// teacherHonor and userdata do not go into the request. Only the task receives them.
		UploadImageTask task = new UploadImageTask(this, uploudImageRequest,
				handler, dataItem, teacherHonor, userdata);
		TaskExecutor.execute(task);
	}

	public void loadCachedImage(String url, String filename,
			ImageCacheManager imageCacheManager) {
		ConfiguredUrlRequest configuredUrlRequest = new ConfiguredUrlRequest(
				url, filename);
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

	public void loadVoiceFile(String amr, String path) {
		AmrFileRequest request = new AmrFileRequest(amr);
		// Called only for its effect; the returned instance is not kept. Removing the call changes
		// when BitmapCache.getInstance first runs with the current appContext.
		BitmapCache.getInstance(appContext);
		AmrFileResponseHandler responseHandler = new AmrFileResponseHandler(amr);
		PairHolder entity = new PairHolder();
		// amr is passed to the request, the handler and the task alike. path is passed only to the
		// task.
		LoadFileTask loadFileTask = new LoadFileTask(this, request,
				responseHandler, entity, amr, path);
		TaskExecutor.executeTransfer(loadFileTask);
	}

	public void requestVerifyCode(String verifyCodeName) {
		Request request = new ValidateCodeRequest(verifyCodeName);
		VerifyCodeHandler handler = new VerifyCodeHandler();
		VerifyCodeHolder item = new VerifyCodeHolder();
		sendRequest(request, handler, item);
	}

	public void requestTeachingDiaryDetail(String teachId) {
		Request request = new QueryTeachingDiaryDetailRequest(teachId);
		ResponseHandler handler = new PQueryTeachingDiaryDetailResponseHandler();
		PageItem item = new TeachingDiaryDetailData();
		sendRequest(request, handler, item);
	}

	public void requestTeachingTracks(String childId, Long date, Long agencyId) {
		Request request = new PersonTeachingTracksRequest(childId, date,
				agencyId);
		ResponseHandler handler = new TeachingTracksHandler();
		PageItem item = new TeachingTracksData();
		sendRequest(request, handler, item);
	}

	public void requestPushLogin(String act, String phone, String pwd) {
		// The request takes phone and pwd only. act reaches the task alone, after the request has
		// been built.
		PushLoginRequest request = new PushLoginRequest(phone, pwd);
		MainLoginResponseHandler handler = new MainLoginResponseHandler();
		ParentProfileHolder data = new ParentProfileHolder();
		PushLoginTask task = new PushLoginTask(this, data, request, handler,
				act);
		TaskExecutor.execute(task);
	}

	public void requestRegister(String pwd, String area, String getCode,
			String courseCode) {
		Request request = new RegisterRequest(pwd, area, getCode, courseCode);
		RegisterResponseHandler handler = new RegisterResponseHandler();
		ReportHolder item = new ReportHolder();
		// The register request takes its four arguments in the same order as this method.
		sendRequestAsync(request, handler, item);
	}

	public void requestUpdatePassword(String oldPwd, String pwd) {
		Request request = new UpdatePasswordRequest(oldPwd, pwd);
		UpdatePasswordResponseHandler handler = new UpdatePasswordResponseHandler();
		ScheduleHolder item = new ScheduleHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestExitLogin() {
		Request request = new ExitLoginRequest();
		ExitLoginResponseHandler handler = new ExitLoginResponseHandler();
		ProfileHolder item = new ProfileHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestValidateCode(String phone) {
		Request request = new ValidateCodeRequest(phone);
		ValidateCodeResponseHandler handler = new ValidateCodeResponseHandler();
		NoticeHolder item = new NoticeHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestServicePhone() {
		Request request = new ParentsGetServicePhoneRequest();
		ResponseHandler handler = new PParentsGetServicePhoneResponseHandler();
		StringValueHolder item = new StringValueHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestForgetPassword(String name, String alt, String password) {
		Request request = new ForgetPasswordRequest(name, alt, password);
		ForgetPasswordResponseHandler handler = new ForgetPasswordResponseHandler();
		SettingsHolder item = new SettingsHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestQiNiuToken(String id) {
		Request request = new GetQiNiuTokenRequest(id);
		ResponseHandler handler = new UpTokenHandler();
		QiNiuTokenHolder item = new QiNiuTokenHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestFeedback(String feedContext) {
		Request request = new FeedbackRequest(feedContext);
		ResponseHandler handler = new FeedbackResponseHandler();
		FeedbackHolder item = new FeedbackHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestOpenCity(Long version) {
		Request request = new OpenCityRequest();
		OpenCityResponseHandler handler = new OpenCityResponseHandler();
		OpenCityHolder item = new OpenCityHolder();
		// Only the holder carries the version. OpenCityRequest is built with no arguments, so the
		// handler can only get the version from here.
		item.setVersion(version);
		sendRequestAsync(request, handler, item);
	}

	public void requestSubjectSort(Long cityId) {
		Request request = new SubjectSortRequest();
		SubjectSortHandler handler = new SubjectSortHandler();
		SubjectSortHolder item = new SubjectSortHolder();
		// Only the holder carries the city id. SubjectSortRequest takes no arguments.
		item.setCityId(cityId);
		sendRequestAsync(request, handler, item);
	}

	public void requestAppNavigation() {
		Request request = new CampaignVideoRequest();
		ResponseHandler handler = new AppNavigationResponseHandler();
		NavigationHolder item = new NavigationHolder();
		// Uses CampaignVideoRequest together with the navigation handler, and runs through the
		// sync task. requestAppCampaignVideo builds a different request class.
		sendRequestSync(request, handler, item);
	}

	public void requestAppCampaignVideo() {
		Request request = new AppCampaignVideoRequest();
		ResponseHandler handler = new PAppCampaignVideoResponseHandler();
		CampaignVideoHolder item = new CampaignVideoHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestAppVideoList() {
		Request request = new AppVideoListRequest();
		ResponseHandler handler = new PAppVideoListResponseHandler();
		CampaignVideoListHolder dataCache = new CampaignVideoListHolder();
		sendRequestAsync(request, handler, dataCache);
	}

	public void requestBottomBanners() {
		Request request = new OperationRequest("22000");
		ResponseHandler handler = new PAppScrollListResponseHandler();
		AppScrollListHolder holder = new AppScrollListHolder();
		// Must match the code given to the OperationRequest above. Both scroll-list calls share
		// the same handler class and holder type, so this field is what tells their results apart
		// once they arrive.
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

	public void requestRecommendedList() {
		Request request = new ClientInfoRequest();
		ResponseHandler handler = new PAppRecommendedListResponseHandler();
		RecommendedListHolder holder = new RecommendedListHolder();
		sendRequestAsync(request, handler, holder);
	}

	public void requestSubmitDemand(String file, String areaId, String userdata) {
		Request request = new SubmitDemandRequest(file, areaId, userdata);
		ResponseHandler handler = new SubmitDemandResponseHandler();
		PlainPayload entity = new PlainPayload();
		sendRequestAsync(request, handler, entity);
	}

	public void requestBehaviourCount() {
		Request request = new BehaviourCountRequest();
		ResponseHandler handler = new PBeHaviourCountResponseHandler();
		BehaviourCountHolder entity = new BehaviourCountHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestPendingCount() {
		Request request = new PendingCountRequest();
		ResponseHandler handler = new PPendingCountResponseHandler();
		PendingCountData data = new PendingCountData();
		sendRequestAsync(request, handler, data);
	}

	public void requestUpdatePersonalInformation(String birthday, String name, String sex,
			String grade) {
		Request request = new UpdatePersonalInformationRequest(birthday, name,
				sex, grade);
		ResponseHandler handler = new UpdatePersonalInformationResponseHandler();
		PlainValue entity = new PlainValue();
		sendRequestAsync(request, handler, entity);
	}

	public void requestUpdateChildInformation(String school, String change, String babyId,
			String birthday, String type) {
		Request request = new UpdateChildInformationRequest(school, change,
				babyId, birthday, type);
		ResponseHandler handler = new UpdateChildInformationResponseHandler();
		PlainResult entity = new PlainResult();
		sendRequestAsync(request, handler, entity);
	}

	public void requestAddNewAddress(String file, Double posx, Double posy,
			String buildname, String mobile) {
		Request request = new AddNewAddressRequest(file, posx, posy, buildname,
				mobile);
		ResponseHandler handler = new PAddNewAddressResponseHandler();
		LongDataHolder item = new LongDataHolder();
		sendRequestAsync(request, handler, item);
	}

	public void requestUpdateCommonAddress(Long id, String address, Double lng, Double lan,
			String buildingName, String mobile) {
		// The arguments go in lng, lan order, matching the parameters.
		Request request = new UpdateCommonAddressRequest(id, address, lng, lan,
				buildingName, mobile);
		ResponseHandler handler = new UpdateCommonAddressResponseHandler();
		LongValueData data = new LongValueData();
		// The address id is both sent and kept on the holder, so the result can be matched to the
		// address it updated.
		data.setLongValue(id);
		sendRequestAsync(request, handler, data);
	}

	public void requestCollection(Long id, String name) {
		// Adds a collection with a null third value. Use requestCollection(Long, String, Long)
		// when that value is needed.
		requestCollection(id, name, null);
	}

	public void requestCollection(Long id, String name, Long longvalue) {
		Request request = new CollectionRequest(id, name, longvalue);
		ResponseHandler handler = new PCollectionInterfaceResponseHandler();
		TimestampCountTextHolder item = new TimestampCountTextHolder();
		sendRequestAsync(request, handler, item);
	}

	/**
	 * Delegates to requestCancelCollection(Long, String, Object) with a null extra.
	 */
	public void requestCancelCollection(Long id, String name) {
		requestCancelCollection(id, name, null);
	}

	public void requestSetBuyingReminder(Long id, String alt) {
		Request request = new SetBuyingReminderRequest(id, alt);
		ResponseHandler handler = new SetBuyingReminderHandler();
		BuyingReminderData data = new BuyingReminderData();
		sendRequestAsync(request, handler, data);
	}

	public void requestCancelBuyingReminder(Long id, String name) {
		Request request = new CancelBuyingReminderRequest(id, name);
		ResponseHandler handler = new PCancelBuyingReminderResponseHandler();
		StringDataHolder entity = new StringDataHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestViewBuyingReminder() {
		Request request = new ViewBuyingReminderRequest();
		ResponseHandler handler = new ViewBuyingReminderHandler();
		BuyingReminderListData data = new BuyingReminderListData();
		sendRequestAsync(request, handler, data);
	}

	public void requestCancelCollection(Long id, String name, Object extra) {
		Request request = new CancelCollectionRequest(id, name);
		ResponseHandler handler = new PCancelCollectionInterfaceResponseHandler();
		TextExtraHolder entity = new TextExtraHolder();
		// extra is not sent to the server. It rides on the holder so the caller gets it back with
		// the response, and null is passed through as is.
		entity.setExtra(extra);
		sendRequestAsync(request, handler, entity);
	}

	public void requestViewJobOffersList() {
		Request request = new ViewJobOffersListRequest();
		ResponseHandler handler = new ViewJobOffersListHandler();
		ReleaseListData data = new ReleaseListData();
		sendRequestAsync(request, handler, data);
	}

	public void requestJobOffersDetail(Long id) {
		Request request = new ViewJobOffersDetailRequest(id);
		ResponseHandler handler = new ViewJobOffersDetailHandler();
		JobOffersDetailData data = new JobOffersDetailData();
		sendRequestAsync(request, handler, data);
	}

	public void requestReleaseRecruitment(String intro, String phone, String salary,
			String course, String telephone, String popularitynum, String addr,
			String address, Double lan, Double lng, String aid) {
		Request request = new ReleaseRecruitmentRequest(intro, phone, salary,
				course, telephone, popularitynum, addr, address, lan, lng, aid);
		ResponseHandler handler = new ReleaseRecruitmentResponseHandler();
		PlainData data = new PlainData();
		sendRequestAsync(request, handler, data);
	}

	public void requestUpdateRecruitment(Long id, String intro, String phone,
			String salary, String course, String telephone,
			String popularitynum, String addr, String address, Double lan,
			Double lng, String aid) {
		Request request = new UpdateRecruitmentRequest(id, intro, phone,
				salary, course, telephone, popularitynum, addr, address, lan,
				lng, aid);
		ResponseHandler handler = new UpdateRecruitmentResponseHandler();
		PlainEntity entity = new PlainEntity();
		sendRequestAsync(request, handler, entity);
	}

	public void requestEndReleaseRecruitment(Long id) {
		Request request = new EndReleaseRecruitmentRequest(id);
		ResponseHandler handler = new EndReleaseRecruitmentResponseHandler();
		EndReleaseRecruitmentHolder aux = new EndReleaseRecruitmentHolder();
		sendRequestAsync(request, handler, aux);
	}

	public void requestDeleteRecruitment(Long id, int pos, Dialog dialog) {
		DeleteRecruitmentRequest request = new DeleteRecruitmentRequest(id);
		DeleteRecruitmentResponseHandler handler = new DeleteRecruitmentResponseHandler();
		DialogCountHolder holder = new DialogCountHolder();
		holder.setCount(Integer.valueOf(pos));
		// The holder keeps a reference to the Dialog until the response is handled. pos is boxed
		// and returned in the holder's count.
		holder.setDialog(dialog);
		sendRequestAsync(request, handler, holder);
	}

	public void requestAgainRecruitment(Long messageId) {
		Request request = new AgainRecruitmentRequest(messageId);
		ResponseHandler handler = new AgainRecruitmentResponseHandler();
		AgainRecruitmentHolder entity = new AgainRecruitmentHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestFindMessageList(Long id, String key, String alt, Long start,
			Long limit) {
		Request request = new FindMessageListRequest(id, key, alt, start, limit);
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

	public void requestDeleteCommonAddress(Long addressId, Integer pos) {
		Request request = new DeleteCommonAddressRequest(addressId);
		ResponseHandler handler = new DeleteCommonAddressResponseHandler();
		CountHolder data = new CountHolder();
		// The position is echoed back through the holder and is not sent in the request.
		data.setCount(pos);
		sendRequestAsync(request, handler, data);
	}

	public void requestFindTeacherCourseList(String text2, String key, String alt1,
			String alt2, String alt, Long longvalue1, Long longvalue2) {
		Request request = new FindTeacherCourseListRequest(text2, key, alt1,
				alt2, alt, longvalue1, longvalue2);
		ResponseHandler handler = new PFindTeacherCourseListResponseHandler();
		FindTeacherCourseListHolder entity = new FindTeacherCourseListHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestTeacherCourseDetail(Long id) {
		Request request = new TeacherCourseDetailRequest(id);
		ResponseHandler responseHandler = new ViewTeacherCourseDetailHandler();
		PageItem pageItem = new TeacherCourseDetailData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestTeacherCourseAppraisal(Long id1, Long id2, Long id3, String name) {
		Request request = new TeacherCourseAppraisalRequest(id1, id2, id3, name);
		ResponseHandler responseHandler = new ViewTeacherCourseAppraisalHandler();
		TeacherCourseAppraisalData pageItem = new TeacherCourseAppraisalData();
		// name is both sent in the request and stored as the holder's type, so each response
		// carries the type it was asked for.
		pageItem.setType(name);
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestTeacherDetail(Long agencyId) {
		Request request = new TeacherDetailRequest(agencyId);
		ResponseHandler responseHandler = new ViewTeacherDetailHandler();
		PageItem pageItem = new TeacherDetailData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestTeacherMessageList(Long id1, Long id2, Long id3) {
		Request request = new TeacherMessageListRequest(id1, id2, id3);
		ResponseHandler responseHandler = new ViewTeacherMessageListHandler();
		PageItem pageItem = new TeacherMessageListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestLeaveMessage(Long id, String name) {
		Request request = new LeaveMessageRequest(id, name);
		ResponseHandler responseHandler = new LeaveMessageResponseHandler();
		PageItem pageItem = new LeaveMessageHolder();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestRecommendationTeacherList() {
		Request request = new RecommendationTeacherListRequest();
		ResponseHandler responseHandler = new PRecommendationTeacherListResponseHandler();
		PageItem pageItem = new RecommendedTeacherListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestCollectTeacherList(Long id1, Long id2) {
		Request request = new ViewCollectTeacherListRequest(id1, id2);
		ResponseHandler responseHandler = new ViewCollectTeacherListHandler();
		PageItem pageItem = new CollectTeacherListData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestImpressionLabel(Long agencyId) {
		Request request = new ViewImpressionLabelRequest(agencyId);
		ResponseHandler responseHandler = new ViewImpressionLabelHandler();
		PageItem pageItem = new ImpressionLabelData();
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestAddImpressionLabel(Long agencyId, Long labId) {
		Request request = new AddImpressionLabelRequest(agencyId, labId);
		ResponseHandler responseHandler = new BaseRespHandler();
		LongValueHolder pageItem = new LongValueHolder();
		// labId is echoed on the holder because the generic BaseRespHandler gets nothing
		// call-specific from this method.
		pageItem.setValue(labId);
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestParentsViewAgencyList(String cityId, String key, String alt,
			String alt2, Double posx, Double posy, String text2, Long start,
			Long limit) {
		Request request = new ParentsViewAgencyListRequest(cityId, key, alt,
				alt2, posx, posy, text2, start, limit);
		ResponseHandler handler = new PParentsViewAgencyListResponseHandler();
		AgencyListData data = new AgencyListData();
		sendRequestAsync(request, handler, data);
	}

	public void requestAgencyCourseDetail(Long id) {
		Request request = new AgencyCourseDetailRequest(id);
		ResponseHandler handler = new PAgencyCourseDetailResponseHandler();
		AgencyCourseDetailHolder data = new AgencyCourseDetailHolder();
		sendRequestAsync(request, handler, data);
	}

	public void requestAgencyEvaluateList(Long id1, Long id2, Long id3, String alt) {
		Request request = new AgencyEvaluateListRequest(id1, id2, id3, alt);
		ResponseHandler handler = new PAgencyEvaluateListResponseHandler();
		AgencyEvaluateListHolder data = new AgencyEvaluateListHolder();
		// alt is sent and also stored as type, so results for different types stay apart on the
		// response side.
		data.setType(alt);
		sendRequestAsync(request, handler, data);
	}

	public void requestEvaluateCourse(String cellPhone, Long fileSect,
			String location, String content) {
		Request request = new EvaluateCourseRequest(cellPhone, fileSect, location, content);
		ResponseHandler handler = new PEvaluateCourseResponseHandler();
		EvaluateCourseHolder entity = new EvaluateCourseHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestAgencySignUp(Long orderId, Long userId,
			String cellPhone, String address,
			List<PBuyAgencyCourseInfoBean> courseInfoList) {
		Request request = new AgencyCourseSignUpRequest(orderId, userId,
				cellPhone, address, courseInfoList);
		// The handler is a response class, PAgencyCourseSignUpResp, used directly as the
		// ResponseHandler.
		ResponseHandler handler = new PAgencyCourseSignUpResp();
		AgencyCourseSignUpHolder entity = new AgencyCourseSignUpHolder();
		sendRequestAsync(request, handler, entity);
	}

	public void requestAgencyDetail(Long id) {
		Request request = new AgencyDetailRequest(id);
		ResponseHandler handler = new PAgencyDetailResponseHandler();
		AgencyDetailHolder data = new AgencyDetailHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestMyAgencyCourseList(Long agencyId, Long start) {
		Request request = new MyAgencyCourseListRequest(agencyId, start);
		ResponseHandler responseHandler = new PMyAgencyCourseListResponseHandler();
		PageItem pageItem = new ParentsViewAgencyListHolder();
		// The holder is a ParentsViewAgencyListHolder. requestMySignUpAgencyCourseList uses the
		// page variant of it.
		sendRequestAsync(request, responseHandler, pageItem);
	}

	public void requestMySignUpAgencyCourseList(Long agencyId, Long start) {
		Request request = new MySignUpAgencyCourseListRequest(agencyId, start);
		ResponseHandler handler = new PMySignUpAgencyCourseListResponseHandler();
		ParentsViewAgencyListPageHolder data = new ParentsViewAgencyListPageHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestCancelAgencyCourseSignUp(Long orderId, Integer count) {
		// Only the order id is sent. count is kept for the caller and is not part of the request.
		Request request = new CancelSignUpAgencyCourseListRequest(orderId);
		ResponseHandler handler = new PCancelSignUpAgencyCourseListResponseHandler();
		TimestampCountHolder data = new TimestampCountHolder();
		// The order id is stored in the timestamp field. Anyone reading this holder finds the id
		// there, not a time. The count is echoed back unchanged.
		data.setTimestamp(orderId);
		data.setCount(count);
		sendRequestAsync(request, handler, data);

	}

	public void requestMyAgencyList(Long agencyId, Long start) {
		Request request = new MyAgencyListRequest(agencyId, start);
		ResponseHandler handler = new PMyAgencyListResponseHandler();
		MyAgencyListHolder data = new MyAgencyListHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyGracefulBearing(Long longvalue1, Long longvalue2, Long agencyId) {
		Request request = new AgencyGracefulBearingRequest(longvalue1,
				longvalue2, agencyId);
		ResponseHandler handler = new PAgencyGracefulBearingResponseHandler();
		AgencyGracefulBearingHolder data = new AgencyGracefulBearingHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyTeachersList(Long start, Long limit, Long agencyId) {
		Request request = new AgencyTeachersListRequest(start, limit, agencyId);
		ResponseHandler handler = new PAgencyTeachersListResponseHandler();
		AgencyTeachersListHolder data = new AgencyTeachersListHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyGracefulList(Long agencyId, Long longvalue1,
			Long longvalue2) {
		Request request = new AgencyGracefulListRequest(agencyId, longvalue1,
				longvalue2);
		// The holder is the list variant of the graceful-bearing holder, which keeps these results
		// apart from requestAgencyGracefulBearing.
		ResponseHandler handler = new PAgencyGracefulListResponseHandler();
		AgencyGracefulBearingListHolder data = new AgencyGracefulBearingListHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyAppraisalList(Long agencyId, Long longvalue1,
			Long longvalue2, String alt) {
		Request request = new AgencyAppraisalListRequest(agencyId, longvalue1,
				longvalue2, alt);
		ResponseHandler handler = new PAgencyAppraisalListResponseHandler();
		AgencyAppraisalListHolder timestampCountHolder = new AgencyAppraisalListHolder();
		// The variable name notwithstanding, this is an AgencyAppraisalListHolder. alt is both
		// sent in the request and stored as its type.
		timestampCountHolder.setType(alt);
		sendRequestAsync(request, handler, timestampCountHolder);

	}

	public void requestBuyAgencyCourse(Long longvalue1, Long longvalue2,
			String key, String alt,
			List<PBuyAgencyCourseInfoBean> courseInfoList) {
		Request request = new BuyAgencyCourseRequest(longvalue1, longvalue2,
				key, alt, courseInfoList);
		ResponseHandler handler = new PBuyAgencyCourseResponseHandler();
		SemicolonPairBackupHolder holder = new SemicolonPairBackupHolder();
		sendRequestAsync(request, handler, holder);

	}

	public void requestAgencyCourseOrderList() {
		Request request = new ViewAgencyCourseOrderListRequest();
		ResponseHandler handler = new ViewAgencyCourseOrderListHandler();
		AgencyCourseOrderListData data = new AgencyCourseOrderListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestAgencyCourseOrderDetail(String key, String alt) {
		// The order detail request takes the key alone.
		Request request = new ViewAgencyCourseOrderDetailRequest(key);
		ResponseHandler handler = new ViewAgencyCourseOrderDetailHandler();
		AgencyCourseOrderDetailData data = new AgencyCourseOrderDetailData();
		// Only key is sent. alt is a local tag returned on the holder.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityList(Long longvalue1, Long longvalue2) {
		Request request = new ActivityListRequest(longvalue1, longvalue2);
		ResponseHandler handler = new PActivityListResponseHandler();
		PActivityListHolder data = new PActivityListHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestNormalActivityList(Long tabId, Long longvalue) {
		Request request = new NormalActivityListRequest(tabId, longvalue);
		ResponseHandler handler = new PActivityNormalListResponseHandler();
		PActivityListPageHolder data = new PActivityListPageHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityDetail(Long activityId) {
		Request request = new ActivityDetailRequest(activityId);
		ResponseHandler handler = new PActivityListDetailResponseHandler();
		PActivityDetailHolder data = new PActivityDetailHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivitySignUp(Long messageId) {
		Request request = new ActivitySignUpRequest(messageId);
		ResponseHandler handler = new PActivitySignUpResponseHandler();
		ActivitySignUpHolder data = new ActivitySignUpHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivitySignUpList(Long longvalue1, Long longvalue2) {
		Request request = new ActivitySignUpListRequest(longvalue1, longvalue2);
		ResponseHandler handler = new PActivitySignUpListResponseHandler();
		ActivityListRefreshHolder data = new ActivityListRefreshHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestCancelActivitySignUp(Long messageId) {
		Request request = new CancelActivitySignUpRequest(messageId);
		ResponseHandler handler = new PActivityCancelSignUpResponseHandler();
		CancelActivitySignUpHolder data = new CancelActivitySignUpHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestBuyActivity(Long longvalue, Long userId, String cellPhone,
			String address) {
		Request request = new BuyActivityRequest(longvalue, userId, cellPhone,
				address);
		ResponseHandler handler = new PBuyActivityResponseHandler();
		SemicolonPairHolder holder = new SemicolonPairHolder();
		sendRequestAsync(request, handler, holder);

	}

	public void requestActivityOrderList() {
		Request request = new ViewActivityOrderListRequest();
		ResponseHandler handler = new ViewActivityOrderListHandler();
		ActivityOrderListData data = new ActivityOrderListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityOrderDetail(String key, String alt) {
		// The activity order detail request takes the key alone.
		Request request = new ViewActivityOrderDetailRequest(key);
		ResponseHandler handler = new ViewActivityOrderDetailHandler();
		ActivityOrderDetailData data = new ActivityOrderDetailData();
		// Only key is sent. alt becomes the holder's tag so the caller can tell its responses
		// apart.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	public void requestAppraisalActivitys(String key, String alt, String text2) {
		Request request = new AppraisalActivitysRequest(key, alt, text2);
		ResponseHandler handler = new AppraisalActivitysResponseHandler();
		AppraisalActivitysHolder data = new AppraisalActivitysHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestActivityAppraisal(Long agencyId, Long longvalue1,
			Long longvalue2, String alt) {
		// The request takes alt second, before the two long values. That differs from this
		// method's parameter order, where alt comes last.
		Request request = new ViewActivityAppraisalRequest(agencyId, alt,
				longvalue1, longvalue2);
		ResponseHandler handler = new ViewActivityAppraisalHandler();
		AgencyEvaluateData data = new AgencyEvaluateData();
		data.setType(alt);
		sendRequestAsync(request, handler, data);

	}

	public void requestPreordain(ParentsPreordainBean request) {
		// The bean is wrapped in a request object, and a fresh result holder is created for each
		// call.
		Request request2 = new ParentsPreordainRequest(request);
		ResponseHandler handler = new PParentsPreordainResponseHandler();
		PreordainResultHolder data = new PreordainResultHolder();
		sendRequestAsync(request2, handler, data);

	}

	public void requestParentsViewCourseList() {
		Request request = new ParentsViewCourseListRequest();
		ResponseHandler handler = new PParentsViewCourseListResponseHandler();
		CourseListData data = new CourseListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsViewCourseDetails(String cellPhone) {
		Request request = new ParentsViewCourseDetailsRequest(cellPhone);
		ResponseHandler handler = new PParentsViewCourseDetailsResponseHandler();
		CourseDetailsData data = new CourseDetailsData();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsViewTeachingDiary(String userId, Long longvalue1, Long longvalue2) {
		Request request = new ParentsViewTeachingDiaryRequest(userId,
				longvalue1, longvalue2);
		ResponseHandler handler = new PParentsViewTeachingDiaryResponseHandler();
		TeachingDiaryListData dataCache = new TeachingDiaryListData();
		sendRequestAsync(request, handler, dataCache);

	}

	public void requestAppraisal(ParentsAppraisalBean bean) {
		Request request = new ParentsAppraisalRequest(bean);
		// As in requestAgencySignUp, a response class serves directly as the handler.
		ResponseHandler handler = new PParentsAppraisalResp();
		ParentsAppraisalHolder data = new ParentsAppraisalHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsViewEvaluation(String cellPhone, Long longvalue1,
			Long longvalue2) {
		Request request = new ParentsViewEvaluationRequest(cellPhone,
				longvalue1, longvalue2);
		ResponseHandler handler = new PParentsViewEvaluationResponseHandler();
		EvaluationListData data = new EvaluationListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsGetTeacherPhone(String file, String pageNum) {
		Request request = new ParentsGetTeacherPhoneRequest(file, pageNum);
		ResponseHandler handler = new PParentsGetTeacherPhoneResponseHandler();
		StringTextHolder data = new StringTextHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestParentsAgreeOverClass(String id, String alt) {
		// The request takes the id alone.
		Request request = new ParentsAgreeOverClassRequest(id);
		ResponseHandler handler = new ParentsAgreeOverClassResponseHandler();
		NameHolder holder = new NameHolder();
		// Only id is sent. alt travels back on the holder as its tag.
		holder.setTag(alt);
		sendRequestAsync(request, handler, holder);

	}

	public void requestCallbackTeachingDiary(String teachId, String byac) {
		Request request = new CallbackTeachingDiaryRequest(teachId, byac);
		ResponseHandler handler = new CallbackTeachingDiaryResponseHandler();
		CallbackTeachingDiaryHolder data = new CallbackTeachingDiaryHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestDeleteTradeOrder(String orderId) {
		Request request = new DeleteTradeOrderRequest(orderId);
		ResponseHandler handler = new DeleteTradeOrderResponseHandler();
		DeleteTradeOrderHolder data = new DeleteTradeOrderHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestDeleteOrder(String orderId) {
		Request request = new DeleteOrderRequest(orderId);
		ResponseHandler handler = new DeleteOrderResponseHandler();
		DeleteOrderHolder data = new DeleteOrderHolder();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacher(String name, Long learnedSubject,
			Long learnedAgeInterval) {
		// The three search fields go into the request in the same order as the parameters.
		Request request = new SearchTeacherRequest(name, learnedSubject,
				learnedAgeInterval);
		ResponseHandler handler = new SearchTeacherHandler();
		SearchTeacherData data = new SearchTeacherData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacher(String name, Long learnedSubject,
			Long learnedAgeInterval, String alt) {
		Request request = new SearchTeacherRequest(name, learnedSubject,
				learnedAgeInterval);
		ResponseHandler handler = new SearchTeacherHandler();
		SearchTeacherData data = new SearchTeacherData();
		// Builds the same request as the three-argument overload. The only difference is the tag
		// on the holder.
		data.setTag(alt);
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherCourse(String areaId, String courseName,
			String learnedSubject, String courseTag, String teachingMode,
			Long start, Long limit) {
		Request request = new SearchTeacherCourseRequest(areaId, courseName,
				learnedSubject, courseTag, teachingMode, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		FindTeacherCourseListData data = new FindTeacherCourseListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherCoursePage(String areaId, String courseName,
			String learnedSubject, String courseTag, String teachingMode,
			Long start, Long limit) {
		Request request = new SearchTeacherCourseRequest(areaId, courseName,
				learnedSubject, courseTag, teachingMode, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		// Builds the same request as requestSearchTeacherCourse. Only the holder type differs, so
		// the receiver can tell a page result from a list result.
		FindTeacherCoursePageData data = new FindTeacherCoursePageData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherCourse(String areaId, String courseName,
			String learnedSubject, String courseTag, String teachingMode,
			Long start, Long limit, String key) {
		Request request = new SearchTeacherCourseRequest(areaId, courseName,
				learnedSubject, courseTag, teachingMode, start, limit);
		ResponseHandler handler = new SearchTeacherCourseHandler();
		FindTeacherCourseListData data = new FindTeacherCourseListData();
		// key is not part of the request. It only tags the holder.
		data.setTag(key);
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherAgency(String name, Long learnedSubject,
			Long learnedAgeInterval) {
		// The agency search uses the same three fields as the teacher search but a different
		// request and handler.
		Request request = new SearchTeacherAgencyRequest(name, learnedSubject,
				learnedAgeInterval);
		ResponseHandler handler = new SearchTeacherAgencyHandler();
		MyAgencyListData data = new MyAgencyListData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherAgency(String name, Long learnedSubject,
			Long learnedAgeInterval, String alt2) {
		Request request = new SearchTeacherAgencyRequest(name, learnedSubject,
				learnedAgeInterval);
		ResponseHandler handler = new SearchTeacherAgencyHandler();
		MyAgencyListData data = new MyAgencyListData();
		// Same request as the untagged overload. alt2 only tags the holder.
		data.setTag(alt2);
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherAgencyCourse(String areaId, String businessShortName,
			String learnedSubject, String courseTag, Double posx, Double posy,
			String key, Long start, Long limit) {
		Request request = new SearchTeacherAgencyCourseRequest(areaId,
				businessShortName, learnedSubject, courseTag, posx, posy, key,
				start, limit);
		ResponseHandler handler = new SearchTeacherAgencyCourseHandler();
		AgencyListPageData data = new AgencyListPageData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchTeacherAgencyCourseCache(String areaId, String businessShortName,
			String learnedSubject, String courseTag, Double posx, Double posy,
			String key, Long start, Long limit) {
		Request request = new SearchTeacherAgencyCourseRequest(areaId,
				businessShortName, learnedSubject, courseTag, posx, posy, key,
				start, limit);
		ResponseHandler handler = new SearchTeacherAgencyCourseHandler();
		// Same request as requestSearchTeacherAgencyCourse. Only the holder type differs, so the
		// receiver can tell cached results from paged ones.
		AgencyListCacheData data = new AgencyListCacheData();
		sendRequestAsync(request, handler, data);

	}

	public void requestSearchHotKey() {
		Request request = new SearchHotKeyRequest();
		ResponseHandler handler = new SearchTeacherHotKeyHandler();
		SearchHotKeyData data = new SearchHotKeyData();
		sendRequestAsync(request, handler, data);

	}

	public void requestMessageUserList(String key, Long agencyId, Long start) {
		// key is not sent in the request. It becomes the holder's group name, and the call runs
		// through the sync task.
		Request request = new MessageUserListRequest(agencyId, start);
		ResponseHandler handler = new MessageUserListResponseHandler();
		ChatUsersGroupHolder chatUsers = new ChatUsersGroupHolder();
		chatUsers.setGroupName(key);
		// Dispatched through sendRequestSync, as are the chat and unread-message calls below.
		sendRequestSync(request, handler, chatUsers);

	}

	public void requestChatMessage(String contentText, String from, String type,
			Long timeSend) {
		Request request = new ChatMessageRequest(contentText, from, type,
				timeSend);
		ResponseHandler handler = new ChatMessageHandler();
		LongHolderData data = new LongHolderData();
		// timeSend is both sent and kept on the holder, so the reply can be matched to the message
		// it belongs to.
		data.setTimestamp(timeSend);
		sendRequestSync(request, handler, data);

	}

	public void requestMessageArrive(Long fromId, String type) {
		Request request = new MessageArriveRequest(fromId, type);
		ResponseHandler handler = new MessageArriveResponseHandler();
		ArchiveHolder chatUsers = new ArchiveHolder();
		sendRequestSync(request, handler, chatUsers);

	}

	public void requestKFUnreadMsg() {
		Request request = new KFUnreadMsgRequest();
		ResponseHandler handler = new KFUnreadMsgHandler();
		MsgLastListHolder agencyListData = new MsgLastListHolder();
		sendRequestSync(request, handler, agencyListData);

	}

	public void requestSystemUnreadMsg() {
		Request request = new SystemUnreadMsgRequest();
		ResponseHandler handler = new SystemUnreadMsgHandler();
		MsgLastArrayHolder agencyListData = new MsgLastArrayHolder();
		sendRequestSync(request, handler, agencyListData);

	}

	public void requestUnreadMsg(String perfect) {
		Request request = new UnreadMsgRequest(perfect);
		ResponseHandler handler = new UnreadMsgHandler();
		MsgLastArrayListHolder agencyListData = new MsgLastArrayListHolder();
		sendRequestSync(request, handler, agencyListData);

	}

}
