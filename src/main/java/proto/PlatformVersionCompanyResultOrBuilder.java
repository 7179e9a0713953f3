package proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view implemented by both the message and its Builder, so code that only reads the list can
 * take either. On a builder it reflects the current, unbuilt contents.
 */
public interface PlatformVersionCompanyResultOrBuilder extends
    // @@protoc_insertion_point(interface_extends:proto.PlatformVersionCompanyResult)
    MessageOrBuilder {

  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  List<PlatformVersionCompany> 
      getPlatformversioncompaniesList();
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  PlatformVersionCompany getPlatformversioncompanies(int index);
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  int getPlatformversioncompaniesCount();
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  List<? extends PlatformVersionCompanyOrBuilder> 
      getPlatformversioncompaniesOrBuilderList();
  /**
   * <code>repeated .proto.PlatformVersionCompany platformversioncompanies = 1;</code>
   */
  PlatformVersionCompanyOrBuilder getPlatformversioncompaniesOrBuilder(
      int index);
}
