package com.dalraren.tfp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TripDataProtobuf {

    private static final Descriptors.Descriptor internal_static_com_dalraren_tfp_DataPoint_descriptor;
    private static final Descriptors.Descriptor internal_static_com_dalraren_tfp_Info_descriptor;
    private static final Descriptors.Descriptor internal_static_com_dalraren_tfp_Stream_descriptor;
    private static final Descriptors.Descriptor internal_static_com_dalraren_tfp_TripData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalraren_tfp_DataPoint_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalraren_tfp_Info_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalraren_tfp_Stream_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_dalraren_tfp_TripData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000eTripData.proto\u0012\u0013com.vnomicscorp.tfp\"a\n\bTripData\u0012,\n\u0007streams\u0018\u0001 \u0003(\u000b2\u001b.com.vnomicscorp.tfp.Stream\u0012'\n\u0004info\u0018\u0002 \u0001(\u000b2\u0019.com.vnomicscorp.tfp.Info\"K\n\u0006Stream\u0012\f\n\u0004port\u0018\u0001 \u0001(\u0005\u00123\n\u000bdata_points\u0018\u0002 \u0003(\u000b2\u001e.com.vnomicscorp.tfp.DataPoint\"-\n\tDataPoint\u0012\u0011\n\ttimestamp\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0001\"\u0086\u0003\n\u0004Info\u0012 \n\u0018trip_start_time_epoch_ms\u0018\u0001 \u0001(\u0004\u0012\u001e\n\u0016trip_end_time_epoch_ms\u0018\u0002 \u0001(\u0004\u0012#\n\u001bvnomics_customer_short_name\u0018\u0003 \u0001(\t\u0012\u001b\n\u0013vnomics_platform_id\u0018\u0004 \u0001(\r\u0012\u001f\n\u0017vnomics_driver_login_id\u0018\u0005 \u0001(\t\u0012\u0014\n\fpartner_name\u0018\u0006 \u0001(\t\u0012'\n\u001fpartner_device_software_version\u0018\u0007 \u0001(\t\u0012\u001b\n\u0013partner_device_type\u0018\b \u0001(\t\u0012\u001a\n\u0012partner_vehicle_id\u0018\t \u0001(\t\u0012\u0019\n\u0011partner_driver_id\u0018\n \u0001(\t\u0012\u0019\n\u0011partner_device_id\u0018\u000b \u0001(\t\u0012\u001a\n\u0012configuration_json\u0018\f \u0001(\t\u0012\u000f\n\u0007partial\u0018\r \u0001(\bB'\n\u0013com.vnomicscorp.tfpB\u0010TripDataProtobuf"}, new Descriptors.FileDescriptor[0]);

    static {
        internal_static_com_dalraren_tfp_TripData_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_com_dalraren_tfp_TripData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalraren_tfp_TripData_descriptor, new String[]{"Streams", "Info"});
        internal_static_com_dalraren_tfp_Stream_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_com_dalraren_tfp_Stream_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalraren_tfp_Stream_descriptor, new String[]{"Port", "DataPoints"});
        internal_static_com_dalraren_tfp_DataPoint_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_com_dalraren_tfp_DataPoint_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalraren_tfp_DataPoint_descriptor, new String[]{"Timestamp", "Value"});
        internal_static_com_dalraren_tfp_Info_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_com_dalraren_tfp_Info_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_dalraren_tfp_Info_descriptor, new String[]{"TripStartTimeEpochMs", "TripEndTimeEpochMs", "VnomicsCustomerShortName", "VnomicsPlatformId", "VnomicsDriverLoginId", "PartnerName", "PartnerDeviceSoftwareVersion", "PartnerDeviceType", "PartnerVehicleId", "PartnerDriverId", "PartnerDeviceId", "ConfigurationJson", "Partial"});
    }

    private TripDataProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class DataPoint extends GeneratedMessageV3 implements DataPointOrBuilder {
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final DataPoint DEFAULT_INSTANCE = new DataPoint();
        @Deprecated
        public static final Parser<DataPoint> PARSER = new AbstractParser<DataPoint>() {

            @Override
            public DataPoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = DataPoint.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private long timestamp_;
        private double value_;

        private DataPoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.timestamp_ = 0;
            this.value_ = 0.0;
            this.memoizedIsInitialized = -1;
        }

        private DataPoint() {
            this.timestamp_ = 0;
            this.value_ = 0.0;
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DataPoint();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_DataPoint_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_DataPoint_fieldAccessorTable.ensureFieldAccessorsInitialized(DataPoint.class, Builder.class);
        }

        @Override
        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public double getValue() {
            return this.value_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeDouble(2, this.value_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeDoubleSize(2, this.value_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataPoint)) {
                return super.equals(obj);
            }
            DataPoint other = (DataPoint) obj;
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (hasTimestamp() && getTimestamp() != other.getTimestamp()) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (!hasValue() || Double.doubleToLongBits(getValue()) == Double.doubleToLongBits(other.getValue())) {
                return getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasTimestamp()) {
                hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getTimestamp());
            }
            if (hasValue()) {
                hash = (((hash * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getValue()));
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static DataPoint parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataPoint parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataPoint parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataPoint parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DataPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataPoint parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DataPoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public static DataPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DataPoint> parser() {
            return PARSER;
        }

        @Override
        public Parser<DataPoint> getParserForType() {
            return PARSER;
        }

        @Override
        public DataPoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataPointOrBuilder {
            private int bitField0_;
            private long timestamp_;
            private double value_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_DataPoint_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_DataPoint_fieldAccessorTable.ensureFieldAccessorsInitialized(DataPoint.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.timestamp_ = 0;
                this.value_ = 0.0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_DataPoint_descriptor;
            }

            @Override
            public DataPoint getDefaultInstanceForType() {
                return DataPoint.getDefaultInstance();
            }

            @Override
            public DataPoint build() {
                DataPoint result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DataPoint buildPartial() {
                DataPoint result = new DataPoint(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(DataPoint result) {
                int bitField0 = this.bitField0_;
                int to_bitField0_ = 0;
                if ((bitField0 & 1) != 0) {
                    result.timestamp_ = this.timestamp_;
                    to_bitField0_ = 0 | 1;
                }
                if ((bitField0 & 2) != 0) {
                    result.value_ = this.value_;
                    to_bitField0_ |= 2;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DataPoint) {
                    return mergeFrom((DataPoint) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DataPoint other) {
                if (other == DataPoint.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    this.timestamp_ = input.readInt64();
                                    this.bitField0_ |= 1;
                                } else if (tag == 17) {
                                    this.value_ = input.readDouble();
                                    this.bitField0_ |= 2;
                                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasTimestamp() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public long getTimestamp() {
                return this.timestamp_;
            }

            public Builder setTimestamp(long value) {
                this.timestamp_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.bitField0_ &= -2;
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public double getValue() {
                return this.value_;
            }

            public Builder setValue(double value) {
                this.value_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearValue() {
                this.bitField0_ &= -3;
                this.value_ = 0.0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class Stream extends GeneratedMessageV3 implements StreamOrBuilder {
        public static final int DATA_POINTS_FIELD_NUMBER = 2;
        public static final int PORT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Stream DEFAULT_INSTANCE = new Stream();
        @Deprecated
        public static final Parser<Stream> PARSER = new AbstractParser<Stream>() {

            @Override
            public Stream parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = Stream.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private List<DataPoint> dataPoints_;
        private byte memoizedIsInitialized;
        private int port_;

        private Stream(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.port_ = 0;
            this.memoizedIsInitialized = -1;
        }

        private Stream() {
            this.port_ = 0;
            this.memoizedIsInitialized = -1;
            this.dataPoints_ = Collections.emptyList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Stream();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_Stream_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_Stream_fieldAccessorTable.ensureFieldAccessorsInitialized(Stream.class, Builder.class);
        }

        @Override
        public boolean hasPort() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getPort() {
            return this.port_;
        }

        @Override
        public List<DataPoint> getDataPointsList() {
            return this.dataPoints_;
        }

        @Override
        public List<? extends DataPointOrBuilder> getDataPointsOrBuilderList() {
            return this.dataPoints_;
        }

        @Override
        public int getDataPointsCount() {
            return this.dataPoints_.size();
        }

        @Override
        public DataPoint getDataPoints(int index) {
            return this.dataPoints_.get(index);
        }

        @Override
        public DataPointOrBuilder getDataPointsOrBuilder(int index) {
            return this.dataPoints_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.port_);
            }
            for (int i = 0; i < this.dataPoints_.size(); i++) {
                output.writeMessage(2, this.dataPoints_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.port_);
            }
            for (int i = 0; i < this.dataPoints_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.dataPoints_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Stream)) {
                return super.equals(obj);
            }
            Stream other = (Stream) obj;
            if (hasPort() != other.hasPort()) {
                return false;
            }
            if ((!hasPort() || getPort() == other.getPort()) && getDataPointsList().equals(other.getDataPointsList())) {
                return getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasPort()) {
                hash = (((hash * 37) + 1) * 53) + getPort();
            }
            if (getDataPointsCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getDataPointsList().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static Stream parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Stream parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Stream parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Stream parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Stream parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Stream parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Stream parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Stream parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Stream parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Stream parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Stream parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Stream parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Stream prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public static Stream getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Stream> parser() {
            return PARSER;
        }

        @Override
        public Parser<Stream> getParserForType() {
            return PARSER;
        }

        @Override
        public Stream getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StreamOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<DataPoint, DataPoint.Builder, DataPointOrBuilder> dataPointsBuilder_;
            private List<DataPoint> dataPoints_;
            private int port_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Stream_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Stream_fieldAccessorTable.ensureFieldAccessorsInitialized(Stream.class, Builder.class);
            }

            private Builder() {
                this.port_ = 0;
                this.dataPoints_ = Collections.emptyList();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.port_ = 0;
                this.dataPoints_ = Collections.emptyList();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.port_ = 0;
                if (this.dataPointsBuilder_ == null) {
                    this.dataPoints_ = Collections.emptyList();
                } else {
                    this.dataPoints_ = null;
                    this.dataPointsBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Stream_descriptor;
            }

            @Override
            public Stream getDefaultInstanceForType() {
                return Stream.getDefaultInstance();
            }

            @Override
            public Stream build() {
                Stream result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Stream buildPartial() {
                Stream result = new Stream(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(Stream result) {
                if (this.dataPointsBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.dataPoints_ = Collections.unmodifiableList(this.dataPoints_);
                        this.bitField0_ &= -3;
                    }
                    result.dataPoints_ = this.dataPoints_;
                    return;
                }
                result.dataPoints_ = this.dataPointsBuilder_.build();
            }

            private void buildPartial0(Stream result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.port_ = this.port_;
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Stream) {
                    return mergeFrom((Stream) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Stream other) {
                if (other == Stream.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPort()) {
                    setPort(other.getPort());
                }
                if (this.dataPointsBuilder_ == null) {
                    if (!other.dataPoints_.isEmpty()) {
                        if (this.dataPoints_.isEmpty()) {
                            this.dataPoints_ = other.dataPoints_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureDataPointsIsMutable();
                            this.dataPoints_.addAll(other.dataPoints_);
                        }
                        onChanged();
                    }
                } else if (!other.dataPoints_.isEmpty()) {
                    if (this.dataPointsBuilder_.isEmpty()) {
                        this.dataPointsBuilder_.dispose();
                        this.dataPointsBuilder_ = null;
                        this.dataPoints_ = other.dataPoints_;
                        this.bitField0_ &= -3;
                        this.dataPointsBuilder_ = Stream.alwaysUseFieldBuilders ? getDataPointsFieldBuilder() : null;
                    } else {
                        this.dataPointsBuilder_.addAllMessages(other.dataPoints_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    this.port_ = input.readInt32();
                                    this.bitField0_ |= 1;
                                } else if (tag == 18) {
                                    DataPoint m = input.readMessage(DataPoint.PARSER, extensionRegistry);
                                    if (this.dataPointsBuilder_ == null) {
                                        ensureDataPointsIsMutable();
                                        this.dataPoints_.add(m);
                                    } else {
                                        this.dataPointsBuilder_.addMessage(m);
                                    }
                                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPort() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getPort() {
                return this.port_;
            }

            public Builder setPort(int value) {
                this.port_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearPort() {
                this.bitField0_ &= -2;
                this.port_ = 0;
                onChanged();
                return this;
            }

            private void ensureDataPointsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.dataPoints_ = new ArrayList<>(this.dataPoints_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<DataPoint> getDataPointsList() {
                if (this.dataPointsBuilder_ == null) {
                    return Collections.unmodifiableList(this.dataPoints_);
                }
                return this.dataPointsBuilder_.getMessageList();
            }

            @Override
            public int getDataPointsCount() {
                if (this.dataPointsBuilder_ == null) {
                    return this.dataPoints_.size();
                }
                return this.dataPointsBuilder_.getCount();
            }

            @Override
            public DataPoint getDataPoints(int index) {
                if (this.dataPointsBuilder_ == null) {
                    return this.dataPoints_.get(index);
                }
                return this.dataPointsBuilder_.getMessage(index);
            }

            public Builder setDataPoints(int index, DataPoint value) {
                if (this.dataPointsBuilder_ != null) {
                    this.dataPointsBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setDataPoints(int index, DataPoint.Builder builderForValue) {
                if (this.dataPointsBuilder_ == null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.dataPointsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDataPoints(DataPoint value) {
                if (this.dataPointsBuilder_ != null) {
                    this.dataPointsBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addDataPoints(int index, DataPoint value) {
                if (this.dataPointsBuilder_ != null) {
                    this.dataPointsBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addDataPoints(DataPoint.Builder builderForValue) {
                if (this.dataPointsBuilder_ == null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.dataPointsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDataPoints(int index, DataPoint.Builder builderForValue) {
                if (this.dataPointsBuilder_ == null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.dataPointsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDataPoints(Iterable<? extends DataPoint> values) {
                if (this.dataPointsBuilder_ == null) {
                    ensureDataPointsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.dataPoints_);
                    onChanged();
                } else {
                    this.dataPointsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDataPoints() {
                if (this.dataPointsBuilder_ == null) {
                    this.dataPoints_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.dataPointsBuilder_.clear();
                }
                return this;
            }

            public Builder removeDataPoints(int index) {
                if (this.dataPointsBuilder_ == null) {
                    ensureDataPointsIsMutable();
                    this.dataPoints_.remove(index);
                    onChanged();
                } else {
                    this.dataPointsBuilder_.remove(index);
                }
                return this;
            }

            public DataPoint.Builder getDataPointsBuilder(int index) {
                return getDataPointsFieldBuilder().getBuilder(index);
            }

            @Override
            public DataPointOrBuilder getDataPointsOrBuilder(int index) {
                if (this.dataPointsBuilder_ == null) {
                    return this.dataPoints_.get(index);
                }
                return this.dataPointsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends DataPointOrBuilder> getDataPointsOrBuilderList() {
                if (this.dataPointsBuilder_ != null) {
                    return this.dataPointsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.dataPoints_);
            }

            public DataPoint.Builder addDataPointsBuilder() {
                return getDataPointsFieldBuilder().addBuilder(DataPoint.getDefaultInstance());
            }

            public DataPoint.Builder addDataPointsBuilder(int index) {
                return getDataPointsFieldBuilder().addBuilder(index, DataPoint.getDefaultInstance());
            }

            public List<DataPoint.Builder> getDataPointsBuilderList() {
                return getDataPointsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<DataPoint, DataPoint.Builder, DataPointOrBuilder> getDataPointsFieldBuilder() {
                if (this.dataPointsBuilder_ == null) {
                    this.dataPointsBuilder_ = new RepeatedFieldBuilderV3<>(this.dataPoints_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.dataPoints_ = null;
                }
                return this.dataPointsBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class TripData extends GeneratedMessageV3 implements TripDataOrBuilder {
        public static final int INFO_FIELD_NUMBER = 2;
        public static final int STREAMS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final TripData DEFAULT_INSTANCE = new TripData();
        @Deprecated
        public static final Parser<TripData> PARSER = new AbstractParser<TripData>() {

            @Override
            public TripData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TripData.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private Info info_;
        private byte memoizedIsInitialized;
        private List<Stream> streams_;

        private TripData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private TripData() {
            this.memoizedIsInitialized = -1;
            this.streams_ = Collections.emptyList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TripData();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_TripData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_TripData_fieldAccessorTable.ensureFieldAccessorsInitialized(TripData.class, Builder.class);
        }

        @Override
        public List<Stream> getStreamsList() {
            return this.streams_;
        }

        @Override
        public List<? extends StreamOrBuilder> getStreamsOrBuilderList() {
            return this.streams_;
        }

        @Override
        public int getStreamsCount() {
            return this.streams_.size();
        }

        @Override
        public Stream getStreams(int index) {
            return this.streams_.get(index);
        }

        @Override
        public StreamOrBuilder getStreamsOrBuilder(int index) {
            return this.streams_.get(index);
        }

        @Override
        public boolean hasInfo() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public Info getInfo() {
            Info info = this.info_;
            return info == null ? Info.getDefaultInstance() : info;
        }

        @Override
        public InfoOrBuilder getInfoOrBuilder() {
            Info info = this.info_;
            return info == null ? Info.getDefaultInstance() : info;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.streams_.size(); i++) {
                output.writeMessage(1, this.streams_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(2, getInfo());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.streams_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.streams_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                size2 += CodedOutputStream.computeMessageSize(2, getInfo());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TripData)) {
                return super.equals(obj);
            }
            TripData other = (TripData) obj;
            if (getStreamsList().equals(other.getStreamsList()) && hasInfo() == other.hasInfo()) {
                return (!hasInfo() || getInfo().equals(other.getInfo())) && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (getStreamsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getStreamsList().hashCode();
            }
            if (hasInfo()) {
                hash = (((hash * 37) + 2) * 53) + getInfo().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static TripData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TripData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TripData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TripData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TripData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TripData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TripData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TripData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TripData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TripData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TripData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TripData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TripData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public static TripData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TripData> parser() {
            return PARSER;
        }

        @Override
        public Parser<TripData> getParserForType() {
            return PARSER;
        }

        @Override
        public TripData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TripDataOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<Info, Info.Builder, InfoOrBuilder> infoBuilder_;
            private Info info_;
            private RepeatedFieldBuilderV3<Stream, Stream.Builder, StreamOrBuilder> streamsBuilder_;
            private List<Stream> streams_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_TripData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_TripData_fieldAccessorTable.ensureFieldAccessorsInitialized(TripData.class, Builder.class);
            }

            private Builder() {
                this.streams_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.streams_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TripData.alwaysUseFieldBuilders) {
                    getStreamsFieldBuilder();
                    getInfoFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                if (this.streamsBuilder_ == null) {
                    this.streams_ = Collections.emptyList();
                } else {
                    this.streams_ = null;
                    this.streamsBuilder_.clear();
                }
                this.bitField0_ &= -2;
                this.info_ = null;
                if (this.infoBuilder_ != null) {
                    this.infoBuilder_.dispose();
                    this.infoBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_TripData_descriptor;
            }

            @Override
            public TripData getDefaultInstanceForType() {
                return TripData.getDefaultInstance();
            }

            @Override
            public TripData build() {
                TripData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public TripData buildPartial() {
                TripData result = new TripData(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(TripData result) {
                if (this.streamsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.streams_ = Collections.unmodifiableList(this.streams_);
                        this.bitField0_ &= -2;
                    }
                    result.streams_ = this.streams_;
                    return;
                }
                result.streams_ = this.streamsBuilder_.build();
            }

            private void buildPartial0(TripData result) {
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 2) != 0) {
                    result.info_ = this.infoBuilder_ == null ? this.info_ : this.infoBuilder_.build();
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TripData) {
                    return mergeFrom((TripData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TripData other) {
                if (other == TripData.getDefaultInstance()) {
                    return this;
                }
                if (this.streamsBuilder_ == null) {
                    if (!other.streams_.isEmpty()) {
                        if (this.streams_.isEmpty()) {
                            this.streams_ = other.streams_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureStreamsIsMutable();
                            this.streams_.addAll(other.streams_);
                        }
                        onChanged();
                    }
                } else if (!other.streams_.isEmpty()) {
                    if (this.streamsBuilder_.isEmpty()) {
                        this.streamsBuilder_.dispose();
                        this.streamsBuilder_ = null;
                        this.streams_ = other.streams_;
                        this.bitField0_ &= -2;
                        this.streamsBuilder_ = TripData.alwaysUseFieldBuilders ? getStreamsFieldBuilder() : null;
                    } else {
                        this.streamsBuilder_.addAllMessages(other.streams_);
                    }
                }
                if (other.hasInfo()) {
                    mergeInfo(other.getInfo());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 10) {
                                    Stream m = input.readMessage(Stream.PARSER, extensionRegistry);
                                    if (this.streamsBuilder_ == null) {
                                        ensureStreamsIsMutable();
                                        this.streams_.add(m);
                                    } else {
                                        this.streamsBuilder_.addMessage(m);
                                    }
                                } else if (tag == 18) {
                                    input.readMessage(getInfoFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 2;
                                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureStreamsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.streams_ = new ArrayList<>(this.streams_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<Stream> getStreamsList() {
                if (this.streamsBuilder_ == null) {
                    return Collections.unmodifiableList(this.streams_);
                }
                return this.streamsBuilder_.getMessageList();
            }

            @Override
            public int getStreamsCount() {
                if (this.streamsBuilder_ == null) {
                    return this.streams_.size();
                }
                return this.streamsBuilder_.getCount();
            }

            @Override
            public Stream getStreams(int index) {
                if (this.streamsBuilder_ == null) {
                    return this.streams_.get(index);
                }
                return this.streamsBuilder_.getMessage(index);
            }

            public Builder setStreams(int index, Stream value) {
                if (this.streamsBuilder_ != null) {
                    this.streamsBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureStreamsIsMutable();
                    this.streams_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setStreams(int index, Stream.Builder builderForValue) {
                if (this.streamsBuilder_ == null) {
                    ensureStreamsIsMutable();
                    this.streams_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.streamsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addStreams(Stream value) {
                if (this.streamsBuilder_ != null) {
                    this.streamsBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureStreamsIsMutable();
                    this.streams_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addStreams(int index, Stream value) {
                if (this.streamsBuilder_ != null) {
                    this.streamsBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureStreamsIsMutable();
                    this.streams_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addStreams(Stream.Builder builderForValue) {
                if (this.streamsBuilder_ == null) {
                    ensureStreamsIsMutable();
                    this.streams_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.streamsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStreams(int index, Stream.Builder builderForValue) {
                if (this.streamsBuilder_ == null) {
                    ensureStreamsIsMutable();
                    this.streams_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.streamsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStreams(Iterable<? extends Stream> values) {
                if (this.streamsBuilder_ == null) {
                    ensureStreamsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.streams_);
                    onChanged();
                } else {
                    this.streamsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStreams() {
                if (this.streamsBuilder_ == null) {
                    this.streams_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.streamsBuilder_.clear();
                }
                return this;
            }

            public Builder removeStreams(int index) {
                if (this.streamsBuilder_ == null) {
                    ensureStreamsIsMutable();
                    this.streams_.remove(index);
                    onChanged();
                } else {
                    this.streamsBuilder_.remove(index);
                }
                return this;
            }

            public Stream.Builder getStreamsBuilder(int index) {
                return getStreamsFieldBuilder().getBuilder(index);
            }

            @Override
            public StreamOrBuilder getStreamsOrBuilder(int index) {
                if (this.streamsBuilder_ == null) {
                    return this.streams_.get(index);
                }
                return this.streamsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends StreamOrBuilder> getStreamsOrBuilderList() {
                if (this.streamsBuilder_ != null) {
                    return this.streamsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.streams_);
            }

            public Stream.Builder addStreamsBuilder() {
                return getStreamsFieldBuilder().addBuilder(Stream.getDefaultInstance());
            }

            public Stream.Builder addStreamsBuilder(int index) {
                return getStreamsFieldBuilder().addBuilder(index, Stream.getDefaultInstance());
            }

            public List<Stream.Builder> getStreamsBuilderList() {
                return getStreamsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Stream, Stream.Builder, StreamOrBuilder> getStreamsFieldBuilder() {
                if (this.streamsBuilder_ == null) {
                    this.streamsBuilder_ = new RepeatedFieldBuilderV3<>(this.streams_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.streams_ = null;
                }
                return this.streamsBuilder_;
            }

            @Override
            public boolean hasInfo() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public Info getInfo() {
                if (this.infoBuilder_ == null) {
                    Info info = this.info_;
                    return info == null ? Info.getDefaultInstance() : info;
                }
                return this.infoBuilder_.getMessage();
            }

            public Builder setInfo(Info value) {
                if (this.infoBuilder_ != null) {
                    this.infoBuilder_.setMessage(value);
                } else if (value != null) {
                    this.info_ = value;
                } else {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setInfo(Info.Builder builderForValue) {
                if (this.infoBuilder_ == null) {
                    this.info_ = builderForValue.build();
                } else {
                    this.infoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder mergeInfo(Info value) {
                if (this.infoBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 0 || this.info_ == null || this.info_ == Info.getDefaultInstance()) {
                        this.info_ = value;
                    } else {
                        getInfoBuilder().mergeFrom(value);
                    }
                } else {
                    this.infoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearInfo() {
                this.bitField0_ &= -3;
                this.info_ = null;
                if (this.infoBuilder_ != null) {
                    this.infoBuilder_.dispose();
                    this.infoBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Info.Builder getInfoBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getInfoFieldBuilder().getBuilder();
            }

            @Override
            public InfoOrBuilder getInfoOrBuilder() {
                if (this.infoBuilder_ != null) {
                    return this.infoBuilder_.getMessageOrBuilder();
                }
                Info info = this.info_;
                return info == null ? Info.getDefaultInstance() : info;
            }

            private SingleFieldBuilderV3<Info, Info.Builder, InfoOrBuilder> getInfoFieldBuilder() {
                if (this.infoBuilder_ == null) {
                    this.infoBuilder_ = new SingleFieldBuilderV3<>(getInfo(), getParentForChildren(), isClean());
                    this.info_ = null;
                }
                return this.infoBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class Info extends com.google.protobuf.GeneratedMessageV3 implements com.dalraren.tfp.TripDataProtobuf.InfoOrBuilder {
        public static final int CONFIGURATION_JSON_FIELD_NUMBER = 12;
        public static final int PARTIAL_FIELD_NUMBER = 13;
        public static final int PARTNER_DEVICE_ID_FIELD_NUMBER = 11;
        public static final int PARTNER_DEVICE_SOFTWARE_VERSION_FIELD_NUMBER = 7;
        public static final int PARTNER_DEVICE_TYPE_FIELD_NUMBER = 8;
        public static final int PARTNER_DRIVER_ID_FIELD_NUMBER = 10;
        public static final int PARTNER_NAME_FIELD_NUMBER = 6;
        public static final int PARTNER_VEHICLE_ID_FIELD_NUMBER = 9;
        public static final int TRIP_END_TIME_EPOCH_MS_FIELD_NUMBER = 2;
        public static final int TRIP_START_TIME_EPOCH_MS_FIELD_NUMBER = 1;
        public static final int VNOMICS_CUSTOMER_SHORT_NAME_FIELD_NUMBER = 3;
        public static final int VNOMICS_DRIVER_LOGIN_ID_FIELD_NUMBER = 5;
        public static final int VNOMICS_PLATFORM_ID_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final Info DEFAULT_INSTANCE = new Info();
        @Deprecated
        public static final com.google.protobuf.Parser<Info> PARSER = new com.google.protobuf.AbstractParser<Info>() {

            @Override
            public Info parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = Info.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e3) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private int bitField0_;
        private volatile Object configurationJson_;
        private volatile Object partnerDeviceId_;
        private volatile Object partnerDeviceSoftwareVersion_;
        private volatile Object partnerDeviceType_;
        private volatile Object partnerDriverId_;
        private volatile Object partnerName_;
        private volatile Object partnerVehicleId_;
        private boolean partial_;
        private byte memoizedIsInitialized;
        private long tripEndTimeEpochMs_;
        private long tripStartTimeEpochMs_;
        private volatile Object vnomicsCustomerShortName_;
        private volatile Object vnomicsDriverLoginId_;
        private int vnomicsPlatformId_;

        private Info(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.tripStartTimeEpochMs_ = 0;
            this.tripEndTimeEpochMs_ = 0;
            this.vnomicsCustomerShortName_ = "";
            this.vnomicsPlatformId_ = 0;
            this.vnomicsDriverLoginId_ = "";
            this.partnerName_ = "";
            this.partnerDeviceSoftwareVersion_ = "";
            this.partnerDeviceType_ = "";
            this.partnerVehicleId_ = "";
            this.partnerDriverId_ = "";
            this.partnerDeviceId_ = "";
            this.configurationJson_ = "";
            this.partial_ = false;
            this.memoizedIsInitialized = -1;
        }

        private Info() {
            this.tripStartTimeEpochMs_ = 0;
            this.tripEndTimeEpochMs_ = 0;
            this.vnomicsCustomerShortName_ = "";
            this.vnomicsPlatformId_ = 0;
            this.vnomicsDriverLoginId_ = "";
            this.partnerName_ = "";
            this.partnerDeviceSoftwareVersion_ = "";
            this.partnerDeviceType_ = "";
            this.partnerVehicleId_ = "";
            this.partnerDriverId_ = "";
            this.partnerDeviceId_ = "";
            this.configurationJson_ = "";
            this.partial_ = false;
            this.memoizedIsInitialized = -1;
            this.vnomicsCustomerShortName_ = "";
            this.vnomicsDriverLoginId_ = "";
            this.partnerName_ = "";
            this.partnerDeviceSoftwareVersion_ = "";
            this.partnerDeviceType_ = "";
            this.partnerVehicleId_ = "";
            this.partnerDriverId_ = "";
            this.partnerDeviceId_ = "";
            this.configurationJson_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Info();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_Info_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TripDataProtobuf.internal_static_com_dalraren_tfp_Info_fieldAccessorTable.ensureFieldAccessorsInitialized(Info.class, Builder.class);
        }

        @Override
        public boolean hasTripStartTimeEpochMs() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public long getTripStartTimeEpochMs() {
            return this.tripStartTimeEpochMs_;
        }

        @Override
        public boolean hasTripEndTimeEpochMs() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public long getTripEndTimeEpochMs() {
            return this.tripEndTimeEpochMs_;
        }

        @Override
        public boolean hasVnomicsCustomerShortName() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public String getVnomicsCustomerShortName() {
            Object ref = this.vnomicsCustomerShortName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.vnomicsCustomerShortName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getVnomicsCustomerShortNameBytes() {
            Object ref = this.vnomicsCustomerShortName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.vnomicsCustomerShortName_ = b;
            return b;
        }

        @Override
        public boolean hasVnomicsPlatformId() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getVnomicsPlatformId() {
            return this.vnomicsPlatformId_;
        }

        @Override
        public boolean hasVnomicsDriverLoginId() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public String getVnomicsDriverLoginId() {
            Object ref = this.vnomicsDriverLoginId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.vnomicsDriverLoginId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getVnomicsDriverLoginIdBytes() {
            Object ref = this.vnomicsDriverLoginId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.vnomicsDriverLoginId_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerName() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public String getPartnerName() {
            Object ref = this.partnerName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerNameBytes() {
            Object ref = this.partnerName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerName_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerDeviceSoftwareVersion() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public String getPartnerDeviceSoftwareVersion() {
            Object ref = this.partnerDeviceSoftwareVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerDeviceSoftwareVersion_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerDeviceSoftwareVersionBytes() {
            Object ref = this.partnerDeviceSoftwareVersion_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerDeviceSoftwareVersion_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerDeviceType() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public String getPartnerDeviceType() {
            Object ref = this.partnerDeviceType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerDeviceType_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerDeviceTypeBytes() {
            Object ref = this.partnerDeviceType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerDeviceType_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerVehicleId() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public String getPartnerVehicleId() {
            Object ref = this.partnerVehicleId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerVehicleId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerVehicleIdBytes() {
            Object ref = this.partnerVehicleId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerVehicleId_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerDriverId() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public String getPartnerDriverId() {
            Object ref = this.partnerDriverId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerDriverId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerDriverIdBytes() {
            Object ref = this.partnerDriverId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerDriverId_ = b;
            return b;
        }

        @Override
        public boolean hasPartnerDeviceId() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override
        public String getPartnerDeviceId() {
            Object ref = this.partnerDeviceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.partnerDeviceId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPartnerDeviceIdBytes() {
            Object ref = this.partnerDeviceId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.partnerDeviceId_ = b;
            return b;
        }

        @Override
        public boolean hasConfigurationJson() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override
        public String getConfigurationJson() {
            Object ref = this.configurationJson_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.configurationJson_ = s;
            }
            return s;
        }

        @Override
        public ByteString getConfigurationJsonBytes() {
            Object ref = this.configurationJson_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.configurationJson_ = b;
            return b;
        }

        @Override
        public boolean hasPartial() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override
        public boolean getPartial() {
            return this.partial_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt64(1, this.tripStartTimeEpochMs_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt64(2, this.tripEndTimeEpochMs_);
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.vnomicsCustomerShortName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.vnomicsPlatformId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                GeneratedMessageV3.writeString(output, 5, this.vnomicsDriverLoginId_);
            }
            if ((this.bitField0_ & 32) != 0) {
                GeneratedMessageV3.writeString(output, 6, this.partnerName_);
            }
            if ((this.bitField0_ & 64) != 0) {
                GeneratedMessageV3.writeString(output, 7, this.partnerDeviceSoftwareVersion_);
            }
            if ((this.bitField0_ & 128) != 0) {
                GeneratedMessageV3.writeString(output, 8, this.partnerDeviceType_);
            }
            if ((this.bitField0_ & 256) != 0) {
                GeneratedMessageV3.writeString(output, 9, this.partnerVehicleId_);
            }
            if ((this.bitField0_ & 512) != 0) {
                GeneratedMessageV3.writeString(output, 10, this.partnerDriverId_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                GeneratedMessageV3.writeString(output, 11, this.partnerDeviceId_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                GeneratedMessageV3.writeString(output, 12, this.configurationJson_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(13, this.partial_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeUInt64Size(1, this.tripStartTimeEpochMs_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeUInt64Size(2, this.tripEndTimeEpochMs_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.vnomicsCustomerShortName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size2 += CodedOutputStream.computeUInt32Size(4, this.vnomicsPlatformId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.vnomicsDriverLoginId_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(6, this.partnerName_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.partnerDeviceSoftwareVersion_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.partnerDeviceType_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.partnerVehicleId_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(10, this.partnerDriverId_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(11, this.partnerDeviceId_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(12, this.configurationJson_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                size2 += CodedOutputStream.computeBoolSize(13, this.partial_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Info)) {
                return super.equals(obj);
            }
            Info other = (Info) obj;
            if (hasTripStartTimeEpochMs() != other.hasTripStartTimeEpochMs()) {
                return false;
            }
            if (hasTripStartTimeEpochMs() && getTripStartTimeEpochMs() != other.getTripStartTimeEpochMs()) {
                return false;
            }
            if (hasTripEndTimeEpochMs() != other.hasTripEndTimeEpochMs()) {
                return false;
            }
            if (hasTripEndTimeEpochMs() && getTripEndTimeEpochMs() != other.getTripEndTimeEpochMs()) {
                return false;
            }
            if (hasVnomicsCustomerShortName() != other.hasVnomicsCustomerShortName()) {
                return false;
            }
            if (hasVnomicsCustomerShortName() && !getVnomicsCustomerShortName().equals(other.getVnomicsCustomerShortName())) {
                return false;
            }
            if (hasVnomicsPlatformId() != other.hasVnomicsPlatformId()) {
                return false;
            }
            if (hasVnomicsPlatformId() && getVnomicsPlatformId() != other.getVnomicsPlatformId()) {
                return false;
            }
            if (hasVnomicsDriverLoginId() != other.hasVnomicsDriverLoginId()) {
                return false;
            }
            if (hasVnomicsDriverLoginId() && !getVnomicsDriverLoginId().equals(other.getVnomicsDriverLoginId())) {
                return false;
            }
            if (hasPartnerName() != other.hasPartnerName()) {
                return false;
            }
            if (hasPartnerName() && !getPartnerName().equals(other.getPartnerName())) {
                return false;
            }
            if (hasPartnerDeviceSoftwareVersion() != other.hasPartnerDeviceSoftwareVersion()) {
                return false;
            }
            if (hasPartnerDeviceSoftwareVersion() && !getPartnerDeviceSoftwareVersion().equals(other.getPartnerDeviceSoftwareVersion())) {
                return false;
            }
            if (hasPartnerDeviceType() != other.hasPartnerDeviceType()) {
                return false;
            }
            if (hasPartnerDeviceType() && !getPartnerDeviceType().equals(other.getPartnerDeviceType())) {
                return false;
            }
            if (hasPartnerVehicleId() != other.hasPartnerVehicleId()) {
                return false;
            }
            if (hasPartnerVehicleId() && !getPartnerVehicleId().equals(other.getPartnerVehicleId())) {
                return false;
            }
            if (hasPartnerDriverId() != other.hasPartnerDriverId()) {
                return false;
            }
            if (hasPartnerDriverId() && !getPartnerDriverId().equals(other.getPartnerDriverId())) {
                return false;
            }
            if (hasPartnerDeviceId() != other.hasPartnerDeviceId()) {
                return false;
            }
            if (hasPartnerDeviceId() && !getPartnerDeviceId().equals(other.getPartnerDeviceId())) {
                return false;
            }
            if (hasConfigurationJson() != other.hasConfigurationJson()) {
                return false;
            }
            if (hasConfigurationJson() && !getConfigurationJson().equals(other.getConfigurationJson())) {
                return false;
            }
            if (hasPartial() != other.hasPartial()) {
                return false;
            }
            if (!hasPartial() || getPartial() == other.getPartial()) {
                return getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash;
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash2 = (19 * 41) + getDescriptor().hashCode();
            if (hasTripStartTimeEpochMs()) {
                hash2 = (((hash2 * 37) + 1) * 53) + Internal.hashLong(getTripStartTimeEpochMs());
            }
            if (hasTripEndTimeEpochMs()) {
                hash2 = (((hash2 * 37) + 2) * 53) + Internal.hashLong(getTripEndTimeEpochMs());
            }
            if (hasVnomicsCustomerShortName()) {
                hash2 = (((hash2 * 37) + 3) * 53) + getVnomicsCustomerShortName().hashCode();
            }
            if (hasVnomicsPlatformId()) {
                hash2 = (((hash2 * 37) + 4) * 53) + getVnomicsPlatformId();
            }
            if (hasVnomicsDriverLoginId()) {
                hash2 = (((hash2 * 37) + 5) * 53) + getVnomicsDriverLoginId().hashCode();
            }
            if (hasPartnerName()) {
                hash2 = (((hash2 * 37) + 6) * 53) + getPartnerName().hashCode();
            }
            if (hasPartnerDeviceSoftwareVersion()) {
                hash2 = (((hash2 * 37) + 7) * 53) + getPartnerDeviceSoftwareVersion().hashCode();
            }
            if (hasPartnerDeviceType()) {
                hash2 = (((hash2 * 37) + 8) * 53) + getPartnerDeviceType().hashCode();
            }
            if (hasPartnerVehicleId()) {
                hash2 = (((hash2 * 37) + 9) * 53) + getPartnerVehicleId().hashCode();
            }
            if (hasPartnerDriverId()) {
                hash2 = (((hash2 * 37) + 10) * 53) + getPartnerDriverId().hashCode();
            }
            if (hasPartnerDeviceId()) {
                hash2 = (((hash2 * 37) + 11) * 53) + getPartnerDeviceId().hashCode();
            }
            if (hasConfigurationJson()) {
                hash2 = (((hash2 * 37) + 12) * 53) + getConfigurationJson().hashCode();
            }
            if (hasPartial()) {
                hash = (((hash2 * 37) + 13) * 53) + Internal.hashBoolean(getPartial());
            } else {
                hash = hash2;
            }
            int hash3 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static Info parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Info parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Info parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Info parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Info parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Info parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Info parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Info parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Info parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Info parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Info parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Info parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Info prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public static Info getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Info> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<Info> getParserForType() {
            return PARSER;
        }

        @Override
        public Info getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InfoOrBuilder {
            private int bitField0_;
            private Object configurationJson_;
            private Object partnerDeviceId_;
            private Object partnerDeviceSoftwareVersion_;
            private Object partnerDeviceType_;
            private Object partnerDriverId_;
            private Object partnerName_;
            private Object partnerVehicleId_;
            private boolean partial_;
            private long tripEndTimeEpochMs_;
            private long tripStartTimeEpochMs_;
            private Object vnomicsCustomerShortName_;
            private Object vnomicsDriverLoginId_;
            private int vnomicsPlatformId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Info_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Info_fieldAccessorTable.ensureFieldAccessorsInitialized(Info.class, Builder.class);
            }

            private Builder() {
                this.vnomicsCustomerShortName_ = "";
                this.vnomicsDriverLoginId_ = "";
                this.partnerName_ = "";
                this.partnerDeviceSoftwareVersion_ = "";
                this.partnerDeviceType_ = "";
                this.partnerVehicleId_ = "";
                this.partnerDriverId_ = "";
                this.partnerDeviceId_ = "";
                this.configurationJson_ = "";
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.vnomicsCustomerShortName_ = "";
                this.vnomicsDriverLoginId_ = "";
                this.partnerName_ = "";
                this.partnerDeviceSoftwareVersion_ = "";
                this.partnerDeviceType_ = "";
                this.partnerVehicleId_ = "";
                this.partnerDriverId_ = "";
                this.partnerDeviceId_ = "";
                this.configurationJson_ = "";
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.tripStartTimeEpochMs_ = 0;
                this.tripEndTimeEpochMs_ = 0;
                this.vnomicsCustomerShortName_ = "";
                this.vnomicsPlatformId_ = 0;
                this.vnomicsDriverLoginId_ = "";
                this.partnerName_ = "";
                this.partnerDeviceSoftwareVersion_ = "";
                this.partnerDeviceType_ = "";
                this.partnerVehicleId_ = "";
                this.partnerDriverId_ = "";
                this.partnerDeviceId_ = "";
                this.configurationJson_ = "";
                this.partial_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TripDataProtobuf.internal_static_com_dalraren_tfp_Info_descriptor;
            }

            @Override
            public Info getDefaultInstanceForType() {
                return Info.getDefaultInstance();
            }

            @Override
            public Info build() {
                Info result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Info buildPartial() {
                Info result = new Info(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(Info result) {
                int to_bitField0_;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.tripStartTimeEpochMs_ = this.tripStartTimeEpochMs_;
                    to_bitField0_ = 0 | 1;
                } else {
                    to_bitField0_ = 0;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.tripEndTimeEpochMs_ = this.tripEndTimeEpochMs_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.vnomicsCustomerShortName_ = this.vnomicsCustomerShortName_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.vnomicsPlatformId_ = this.vnomicsPlatformId_;
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.vnomicsDriverLoginId_ = this.vnomicsDriverLoginId_;
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    result.partnerName_ = this.partnerName_;
                    to_bitField0_ |= 32;
                }
                if ((from_bitField0_ & 64) != 0) {
                    result.partnerDeviceSoftwareVersion_ = this.partnerDeviceSoftwareVersion_;
                    to_bitField0_ |= 64;
                }
                if ((from_bitField0_ & 128) != 0) {
                    result.partnerDeviceType_ = this.partnerDeviceType_;
                    to_bitField0_ |= 128;
                }
                if ((from_bitField0_ & 256) != 0) {
                    result.partnerVehicleId_ = this.partnerVehicleId_;
                    to_bitField0_ |= 256;
                }
                if ((from_bitField0_ & 512) != 0) {
                    result.partnerDriverId_ = this.partnerDriverId_;
                    to_bitField0_ |= 512;
                }
                if ((from_bitField0_ & 1024) != 0) {
                    result.partnerDeviceId_ = this.partnerDeviceId_;
                    to_bitField0_ |= 1024;
                }
                if ((from_bitField0_ & 2048) != 0) {
                    result.configurationJson_ = this.configurationJson_;
                    to_bitField0_ |= 2048;
                }
                if ((from_bitField0_ & 4096) != 0) {
                    result.partial_ = this.partial_;
                    to_bitField0_ |= 4096;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Info) {
                    return mergeFrom((Info) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Info other) {
                if (other == Info.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTripStartTimeEpochMs()) {
                    setTripStartTimeEpochMs(other.getTripStartTimeEpochMs());
                }
                if (other.hasTripEndTimeEpochMs()) {
                    setTripEndTimeEpochMs(other.getTripEndTimeEpochMs());
                }
                if (other.hasVnomicsCustomerShortName()) {
                    this.vnomicsCustomerShortName_ = other.vnomicsCustomerShortName_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (other.hasVnomicsPlatformId()) {
                    setVnomicsPlatformId(other.getVnomicsPlatformId());
                }
                if (other.hasVnomicsDriverLoginId()) {
                    this.vnomicsDriverLoginId_ = other.vnomicsDriverLoginId_;
                    this.bitField0_ |= 16;
                    onChanged();
                }
                if (other.hasPartnerName()) {
                    this.partnerName_ = other.partnerName_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (other.hasPartnerDeviceSoftwareVersion()) {
                    this.partnerDeviceSoftwareVersion_ = other.partnerDeviceSoftwareVersion_;
                    this.bitField0_ |= 64;
                    onChanged();
                }
                if (other.hasPartnerDeviceType()) {
                    this.partnerDeviceType_ = other.partnerDeviceType_;
                    this.bitField0_ |= 128;
                    onChanged();
                }
                if (other.hasPartnerVehicleId()) {
                    this.partnerVehicleId_ = other.partnerVehicleId_;
                    this.bitField0_ |= 256;
                    onChanged();
                }
                if (other.hasPartnerDriverId()) {
                    this.partnerDriverId_ = other.partnerDriverId_;
                    this.bitField0_ |= 512;
                    onChanged();
                }
                if (other.hasPartnerDeviceId()) {
                    this.partnerDeviceId_ = other.partnerDeviceId_;
                    this.bitField0_ |= 1024;
                    onChanged();
                }
                if (other.hasConfigurationJson()) {
                    this.configurationJson_ = other.configurationJson_;
                    this.bitField0_ |= 2048;
                    onChanged();
                }
                if (other.hasPartial()) {
                    setPartial(other.getPartial());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 8:
                                        this.tripStartTimeEpochMs_ = input.readUInt64();
                                        this.bitField0_ |= 1;
                                        break;
                                    case 16:
                                        this.tripEndTimeEpochMs_ = input.readUInt64();
                                        this.bitField0_ |= 2;
                                        break;
                                    case 26:
                                        this.vnomicsCustomerShortName_ = input.readBytes();
                                        this.bitField0_ |= 4;
                                        break;
                                    case 32:
                                        this.vnomicsPlatformId_ = input.readUInt32();
                                        this.bitField0_ |= 8;
                                        break;
                                    case 42:
                                        this.vnomicsDriverLoginId_ = input.readBytes();
                                        this.bitField0_ |= 16;
                                        break;
                                    case 50:
                                        this.partnerName_ = input.readBytes();
                                        this.bitField0_ |= 32;
                                        break;
                                    case 58:
                                        this.partnerDeviceSoftwareVersion_ = input.readBytes();
                                        this.bitField0_ |= 64;
                                        break;
                                    case 66:
                                        this.partnerDeviceType_ = input.readBytes();
                                        this.bitField0_ |= 128;
                                        break;
                                    case 74:
                                        this.partnerVehicleId_ = input.readBytes();
                                        this.bitField0_ |= 256;
                                        break;
                                    case 82:
                                        this.partnerDriverId_ = input.readBytes();
                                        this.bitField0_ |= 512;
                                        break;
                                    case 90:
                                        this.partnerDeviceId_ = input.readBytes();
                                        this.bitField0_ |= 1024;
                                        break;
                                    case 98:
                                        this.configurationJson_ = input.readBytes();
                                        this.bitField0_ |= 2048;
                                        break;
                                    case 104:
                                        this.partial_ = input.readBool();
                                        this.bitField0_ |= 4096;
                                        break;
                                    default:
                                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                            break;
                                        } else {
                                            done = true;
                                            break;
                                        }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable th) {
                            onChanged();
                            throw th;
                        }
                    }
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasTripStartTimeEpochMs() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public long getTripStartTimeEpochMs() {
                return this.tripStartTimeEpochMs_;
            }

            public Builder setTripStartTimeEpochMs(long value) {
                this.tripStartTimeEpochMs_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearTripStartTimeEpochMs() {
                this.bitField0_ &= -2;
                this.tripStartTimeEpochMs_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTripEndTimeEpochMs() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public long getTripEndTimeEpochMs() {
                return this.tripEndTimeEpochMs_;
            }

            public Builder setTripEndTimeEpochMs(long value) {
                this.tripEndTimeEpochMs_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearTripEndTimeEpochMs() {
                this.bitField0_ &= -3;
                this.tripEndTimeEpochMs_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVnomicsCustomerShortName() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public String getVnomicsCustomerShortName() {
                Object ref = this.vnomicsCustomerShortName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.vnomicsCustomerShortName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getVnomicsCustomerShortNameBytes() {
                Object ref = this.vnomicsCustomerShortName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vnomicsCustomerShortName_ = b;
                return b;
            }

            public Builder setVnomicsCustomerShortName(String value) {
                if (value != null) {
                    this.vnomicsCustomerShortName_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVnomicsCustomerShortName() {
                this.vnomicsCustomerShortName_ = Info.getDefaultInstance().getVnomicsCustomerShortName();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder setVnomicsCustomerShortNameBytes(ByteString value) {
                if (value != null) {
                    this.vnomicsCustomerShortName_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasVnomicsPlatformId() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public int getVnomicsPlatformId() {
                return this.vnomicsPlatformId_;
            }

            public Builder setVnomicsPlatformId(int value) {
                this.vnomicsPlatformId_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearVnomicsPlatformId() {
                this.bitField0_ &= -9;
                this.vnomicsPlatformId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVnomicsDriverLoginId() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public String getVnomicsDriverLoginId() {
                Object ref = this.vnomicsDriverLoginId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.vnomicsDriverLoginId_ = s;
                }
                return s;
            }

            @Override
            public ByteString getVnomicsDriverLoginIdBytes() {
                Object ref = this.vnomicsDriverLoginId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vnomicsDriverLoginId_ = b;
                return b;
            }

            public Builder setVnomicsDriverLoginId(String value) {
                if (value != null) {
                    this.vnomicsDriverLoginId_ = value;
                    this.bitField0_ |= 16;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVnomicsDriverLoginId() {
                this.vnomicsDriverLoginId_ = Info.getDefaultInstance().getVnomicsDriverLoginId();
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder setVnomicsDriverLoginIdBytes(ByteString value) {
                if (value != null) {
                    this.vnomicsDriverLoginId_ = value;
                    this.bitField0_ |= 16;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerName() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public String getPartnerName() {
                Object ref = this.partnerName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerNameBytes() {
                Object ref = this.partnerName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerName_ = b;
                return b;
            }

            public Builder setPartnerName(String value) {
                if (value != null) {
                    this.partnerName_ = value;
                    this.bitField0_ |= 32;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerName() {
                this.partnerName_ = Info.getDefaultInstance().getPartnerName();
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public Builder setPartnerNameBytes(ByteString value) {
                if (value != null) {
                    this.partnerName_ = value;
                    this.bitField0_ |= 32;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerDeviceSoftwareVersion() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public String getPartnerDeviceSoftwareVersion() {
                Object ref = this.partnerDeviceSoftwareVersion_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerDeviceSoftwareVersion_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerDeviceSoftwareVersionBytes() {
                Object ref = this.partnerDeviceSoftwareVersion_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerDeviceSoftwareVersion_ = b;
                return b;
            }

            public Builder setPartnerDeviceSoftwareVersion(String value) {
                if (value != null) {
                    this.partnerDeviceSoftwareVersion_ = value;
                    this.bitField0_ |= 64;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerDeviceSoftwareVersion() {
                this.partnerDeviceSoftwareVersion_ = Info.getDefaultInstance().getPartnerDeviceSoftwareVersion();
                this.bitField0_ &= -65;
                onChanged();
                return this;
            }

            public Builder setPartnerDeviceSoftwareVersionBytes(ByteString value) {
                if (value != null) {
                    this.partnerDeviceSoftwareVersion_ = value;
                    this.bitField0_ |= 64;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerDeviceType() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public String getPartnerDeviceType() {
                Object ref = this.partnerDeviceType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerDeviceType_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerDeviceTypeBytes() {
                Object ref = this.partnerDeviceType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerDeviceType_ = b;
                return b;
            }

            public Builder setPartnerDeviceType(String value) {
                if (value != null) {
                    this.partnerDeviceType_ = value;
                    this.bitField0_ |= 128;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerDeviceType() {
                this.partnerDeviceType_ = Info.getDefaultInstance().getPartnerDeviceType();
                this.bitField0_ &= -129;
                onChanged();
                return this;
            }

            public Builder setPartnerDeviceTypeBytes(ByteString value) {
                if (value != null) {
                    this.partnerDeviceType_ = value;
                    this.bitField0_ |= 128;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerVehicleId() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public String getPartnerVehicleId() {
                Object ref = this.partnerVehicleId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerVehicleId_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerVehicleIdBytes() {
                Object ref = this.partnerVehicleId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerVehicleId_ = b;
                return b;
            }

            public Builder setPartnerVehicleId(String value) {
                if (value != null) {
                    this.partnerVehicleId_ = value;
                    this.bitField0_ |= 256;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerVehicleId() {
                this.partnerVehicleId_ = Info.getDefaultInstance().getPartnerVehicleId();
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            public Builder setPartnerVehicleIdBytes(ByteString value) {
                if (value != null) {
                    this.partnerVehicleId_ = value;
                    this.bitField0_ |= 256;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerDriverId() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public String getPartnerDriverId() {
                Object ref = this.partnerDriverId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerDriverId_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerDriverIdBytes() {
                Object ref = this.partnerDriverId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerDriverId_ = b;
                return b;
            }

            public Builder setPartnerDriverId(String value) {
                if (value != null) {
                    this.partnerDriverId_ = value;
                    this.bitField0_ |= 512;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerDriverId() {
                this.partnerDriverId_ = Info.getDefaultInstance().getPartnerDriverId();
                this.bitField0_ &= -513;
                onChanged();
                return this;
            }

            public Builder setPartnerDriverIdBytes(ByteString value) {
                if (value != null) {
                    this.partnerDriverId_ = value;
                    this.bitField0_ |= 512;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartnerDeviceId() {
                return (this.bitField0_ & 1024) != 0;
            }

            @Override
            public String getPartnerDeviceId() {
                Object ref = this.partnerDeviceId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.partnerDeviceId_ = s;
                }
                return s;
            }

            @Override
            public ByteString getPartnerDeviceIdBytes() {
                Object ref = this.partnerDeviceId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.partnerDeviceId_ = b;
                return b;
            }

            public Builder setPartnerDeviceId(String value) {
                if (value != null) {
                    this.partnerDeviceId_ = value;
                    this.bitField0_ |= 1024;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPartnerDeviceId() {
                this.partnerDeviceId_ = Info.getDefaultInstance().getPartnerDeviceId();
                this.bitField0_ &= -1025;
                onChanged();
                return this;
            }

            public Builder setPartnerDeviceIdBytes(ByteString value) {
                if (value != null) {
                    this.partnerDeviceId_ = value;
                    this.bitField0_ |= 1024;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasConfigurationJson() {
                return (this.bitField0_ & 2048) != 0;
            }

            @Override
            public String getConfigurationJson() {
                Object ref = this.configurationJson_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.configurationJson_ = s;
                }
                return s;
            }

            @Override
            public ByteString getConfigurationJsonBytes() {
                Object ref = this.configurationJson_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.configurationJson_ = b;
                return b;
            }

            public Builder setConfigurationJson(String value) {
                if (value != null) {
                    this.configurationJson_ = value;
                    this.bitField0_ |= 2048;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearConfigurationJson() {
                this.configurationJson_ = Info.getDefaultInstance().getConfigurationJson();
                this.bitField0_ &= -2049;
                onChanged();
                return this;
            }

            public Builder setConfigurationJsonBytes(ByteString value) {
                if (value != null) {
                    this.configurationJson_ = value;
                    this.bitField0_ |= 2048;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasPartial() {
                return (this.bitField0_ & 4096) != 0;
            }

            @Override
            public boolean getPartial() {
                return this.partial_;
            }

            public Builder setPartial(boolean value) {
                this.partial_ = value;
                this.bitField0_ |= 4096;
                onChanged();
                return this;
            }

            public Builder clearPartial() {
                this.bitField0_ &= -4097;
                this.partial_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface TripDataOrBuilder extends MessageOrBuilder {
        Info getInfo();

        InfoOrBuilder getInfoOrBuilder();

        Stream getStreams(int i);

        int getStreamsCount();

        List<Stream> getStreamsList();

        StreamOrBuilder getStreamsOrBuilder(int i);

        List<? extends StreamOrBuilder> getStreamsOrBuilderList();

        boolean hasInfo();
    }

    public interface StreamOrBuilder extends MessageOrBuilder {
        DataPoint getDataPoints(int i);

        int getDataPointsCount();

        List<DataPoint> getDataPointsList();

        DataPointOrBuilder getDataPointsOrBuilder(int i);

        List<? extends DataPointOrBuilder> getDataPointsOrBuilderList();

        int getPort();

        boolean hasPort();
    }

    public interface DataPointOrBuilder extends MessageOrBuilder {
        long getTimestamp();

        double getValue();

        boolean hasTimestamp();

        boolean hasValue();
    }

    public interface InfoOrBuilder extends MessageOrBuilder {
        String getConfigurationJson();

        ByteString getConfigurationJsonBytes();

        boolean getPartial();

        String getPartnerDeviceId();

        ByteString getPartnerDeviceIdBytes();

        String getPartnerDeviceSoftwareVersion();

        ByteString getPartnerDeviceSoftwareVersionBytes();

        String getPartnerDeviceType();

        ByteString getPartnerDeviceTypeBytes();

        String getPartnerDriverId();

        ByteString getPartnerDriverIdBytes();

        String getPartnerName();

        ByteString getPartnerNameBytes();

        String getPartnerVehicleId();

        ByteString getPartnerVehicleIdBytes();

        long getTripEndTimeEpochMs();

        long getTripStartTimeEpochMs();

        String getVnomicsCustomerShortName();

        ByteString getVnomicsCustomerShortNameBytes();

        String getVnomicsDriverLoginId();

        ByteString getVnomicsDriverLoginIdBytes();

        int getVnomicsPlatformId();

        boolean hasConfigurationJson();

        boolean hasPartial();

        boolean hasPartnerDeviceId();

        boolean hasPartnerDeviceSoftwareVersion();

        boolean hasPartnerDeviceType();

        boolean hasPartnerDriverId();

        boolean hasPartnerName();

        boolean hasPartnerVehicleId();

        boolean hasTripEndTimeEpochMs();

        boolean hasTripStartTimeEpochMs();

        boolean hasVnomicsCustomerShortName();

        boolean hasVnomicsDriverLoginId();

        boolean hasVnomicsPlatformId();
    }
}
